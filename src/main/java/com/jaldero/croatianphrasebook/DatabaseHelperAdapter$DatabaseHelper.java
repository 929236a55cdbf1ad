/*
 * Opens the SQLite favourites database, favourites.db, and creates its one table. Each row holds
 * the English text, the foreign text and a sound clip name. The English column is UNIQUE, which is
 * what lets DatabaseHelperAdapter.insertFavourite detect a phrase that is already stored.
 */
package com.jaldero.croatianphrasebook;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

class DatabaseHelperAdapter$DatabaseHelper extends android.database.sqlite.SQLiteOpenHelper {
  private static final String DATABASE_NAME = "favourites.db";
  /**
   * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, which drops
   * the table and so deletes every saved favourite.
   */
  private static final int DATABASE_VERSION = 1;
  static final String TABLE_NAME = "favouritesTable";
  static final String KEY_ID = "_id";
  static final String KEY_ENGLISH = "englishtext";
  static final String KEY_FOREIGN = "foreigntext";
  static final String KEY_SOUND = "soundtext";

  private Context context;

  public DatabaseHelperAdapter$DatabaseHelper(Context context) {
      super(context, DATABASE_NAME, null, DATABASE_VERSION);
      this.context = context;

  }

  @Override
  public void onCreate(SQLiteDatabase db) {
      try {
          db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_ENGLISH + " VARCHAR(255) UNIQUE, " + KEY_FOREIGN + " VARCHAR(255), " + KEY_SOUND + " VARCHAR(255));");

      } catch (SQLException e) {
      }

  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {
      try {
          // The table is dropped and then rebuilt by onCreate with the same schema, so no rows
          // survive.
          db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
          onCreate(db);
      } catch (SQLException e) {
      }

  }
}
