/*
 * Opens the bundled SQLite asset amharic.db through SQLiteAssetHelper, with a fixed version number
 * and no cursor factory.
 */
package com.bridevik.bibleversequiz.helper;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class AmharicBibleDatabaseOpenHelper extends SQLiteAssetHelper {
    private static final String DATABASE_NAME = "amharic.db";
    private static final int DATABASE_VERSION = 300900;

    public AmharicBibleDatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
}
