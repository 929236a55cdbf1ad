/*
 * Wraps the favourites helper and inserts one favourite row per call. Callers also use the helper
 * field directly to query and delete rows.
 */
package com.jaldero.croatianphrasebook;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseHelperAdapter {

    DatabaseHelperAdapter$DatabaseHelper helper;

    public DatabaseHelperAdapter(Context context) {
        helper = new DatabaseHelperAdapter$DatabaseHelper(context);
    }

    //Returns -1 if the phrase is already stored
    public long insertFavourite(String itemEnglish, String itemForeign, String itemSound) {

        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(helper.KEY_ENGLISH, itemEnglish);
        contentValues.put(helper.KEY_FOREIGN, itemForeign);
        contentValues.put(helper.KEY_SOUND, itemSound);
        // CONFLICT_IGNORE makes a duplicate englishtext return -1 instead of throwing. Both
        // fragments rely on this and read a negative id as "already a favourite", then delete that
        // row.
        long id = db.insertWithOnConflict(helper.TABLE_NAME, null, contentValues, SQLiteDatabase.CONFLICT_IGNORE);

        return id;
    }

}
