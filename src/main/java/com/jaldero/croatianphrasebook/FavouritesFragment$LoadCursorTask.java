/*
 * Loads every favourites row, ordered by soundtext, on a background thread. The inherited
 * onPostExecute hands the cursor to the adapter.
 */
package com.jaldero.croatianphrasebook;

import android.database.Cursor;

class FavouritesFragment$LoadCursorTask extends FavouritesFragment$BaseTask {

    FavouritesFragment$LoadCursorTask(FavouritesFragment fragment) {
        super(fragment);
    }

    protected Cursor runQuery(Void... params) {
        return queryFavourites();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return runQuery((Void[]) params);
    }
}
