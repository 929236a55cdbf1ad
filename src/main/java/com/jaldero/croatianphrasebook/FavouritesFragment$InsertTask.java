/*
 * Deletes the favourites rows whose englishtext equals fragment.pendingDeleteText on a background
 * thread, then reloads the whole table through queryFavourites. The inherited onPostExecute gives
 * the new cursor to the adapter. The ContentValues arguments are not used.
 */
package com.jaldero.croatianphrasebook;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

class FavouritesFragment$InsertTask extends FavouritesFragment$BaseTask {

    FavouritesFragment$InsertTask(FavouritesFragment fragment) {
        super(fragment);
    }

    protected Cursor deleteAndRequery(ContentValues... newValues) {
        //Delete
        String[] whereArgs = {fragment.pendingDeleteText};
        SQLiteDatabase db = fragment.databaseHelper.getWritableDatabase();
        db.delete("favouritesTable", "englishtext=?", whereArgs);

        return queryFavourites();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return deleteAndRequery((ContentValues[]) params);
    }
}
