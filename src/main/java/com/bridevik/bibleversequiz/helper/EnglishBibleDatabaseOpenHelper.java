/*
 * Opens the bible.db database at schema version 1 through the SQLiteAssetHelper library, which
 * supplies it from the app's bundled assets.
 */
package com.bridevik.bibleversequiz.helper;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class EnglishBibleDatabaseOpenHelper extends SQLiteAssetHelper {

    private static final String DATABASE_NAME = "bible.db";
    private static final int DATABASE_VERSION = 1;

    public EnglishBibleDatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
}
