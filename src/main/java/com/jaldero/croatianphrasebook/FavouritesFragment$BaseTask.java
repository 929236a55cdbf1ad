package com.jaldero.croatianphrasebook;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * Shared work of the favourites tasks. The query runs in doInBackground, and onPostExecute hands
 * the result to the adapter on the main thread.
 */
abstract class FavouritesFragment$BaseTask extends AsyncTask{

    final FavouritesFragment fragment;

    FavouritesFragment$BaseTask(FavouritesFragment fragment) {
        this.fragment = fragment;
    }

    protected Cursor queryFavourites() {
        SQLiteDatabase db = fragment.databaseHelper.getReadableDatabase();

        // Sorted by soundtext. _id is selected because the cards use it as their id.
        Cursor cursor = db.query("favouritesTable",
                new String[] {"_id", "englishtext", "foreigntext"},
                null,
                null,
                null,
                null,
                "soundtext");

        //Fill the cursor while still off the main thread
        cursor.getCount();

        return cursor;
    }

    public void showCursor(Cursor result) {
        fragment.adapter.changeCursor(result);

        // An empty table gives an empty list and this toast.
        if (!result.moveToFirst()) {
            // Made anew: the delete button may have left "Deleted" in savedToast.
            fragment.savedToast = Toast.makeText(fragment.getActivity(), "No saved phrases", Toast.LENGTH_SHORT);
            fragment.savedToast.show();
        }
    }

    @Override
    public void onPostExecute(Object result) {
        // A fragment destroyed before the query finished only closes what the task opened.
        if (fragment.getActivity() == null) {
            ((Cursor)result).close();
            fragment.databaseHelper.close();
            return;
        }
        showCursor((Cursor)result);
    }
}
