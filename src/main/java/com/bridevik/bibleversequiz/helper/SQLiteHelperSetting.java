/*
 * Stores quiz settings as pairs of an integer id and an integer value in a one-table SQLite
 * database. Saving a setting deletes any row with the same id and then inserts the new pair, so
 * each id has at most one row. Reads return every pair; removal clears the whole table. Each
 * database method reopens a handle into the shared field and returns quietly when opening fails.
 */
package com.bridevik.bibleversequiz.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class SQLiteHelperSetting extends SQLiteOpenHelper {

    //database constants
    private static final String DATABASE_NAME = "bvq_setting.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "TSetting";
    private static final String COLUMN_ID = "ID";
    /**
     * The value column's name in SQL is BookId. All queries and inserts go through this constant.
     */
    private static final String COLUMN_VALUE = "BookId";



    //constructor
    public SQLiteHelperSetting(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }



    //creating query to create table
    private static final String CREATE_TABLE_COMMAND =
            "CREATE TABLE " +
                    TABLE_NAME +
                    "(" +
                    COLUMN_ID +
                    " INTEGER PRIMARY KEY," +
                    COLUMN_VALUE +
                    " INTEGER" +
                    ");";

    /**
     * Reassigned by each database method right before use, including the nested delete inside an
     * insert.
     */
    private SQLiteDatabase sqLiteDatabase = null;


    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_COMMAND);
        Log.e("Table Created", "Table successfully created!!");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and recreates it empty, so all saved settings are
        // lost.
        db.execSQL("DROP TABLE If EXISTS " + TABLE_NAME);
        onCreate(db);
    }



    /**
     * Method to insert new record in to the database, replacing any setting with the same id.
     */
    public void insertNewSettingRecord(BibleQuizSetting bibleQuizSetting) {

        // Deleting first lets the insert reuse the same id, because inserting an existing primary
        // key would be rejected. If this delete cannot open the database, the insert below still
        // runs.
        removeSettingRecord(bibleQuizSetting.getId());
        try {
            sqLiteDatabase = getWritableDatabase(); //writing to the database
        } catch (Exception e) {
            System.out.println("Error=" + e.getMessage());
            return;
        }

        //creating map of the new setting
        ContentValues values = new ContentValues();
        // The id is written explicitly, so a setting keeps the caller's id rather than a generated
        // one.
        values.put(COLUMN_ID, bibleQuizSetting.getId());
        values.put(COLUMN_VALUE, bibleQuizSetting.getValue());


        //insert to the database
        sqLiteDatabase.insert(TABLE_NAME, null, values);
    }



    /**
     * A method to get all settings from db.
     */
    private Cursor getAllSetting() {
        try {
            sqLiteDatabase = getReadableDatabase(); //reading from the database
        } catch (Exception e) {
            e.printStackTrace();

            return null;
        }


        // No selection or ordering is given, so every setting comes back in SQLite's default
        // order.
        return sqLiteDatabase.query(TABLE_NAME, new String[]{COLUMN_ID, COLUMN_VALUE}, null, null,null,null,null);
    }

    public List<BibleQuizSetting> getAllSettingRecords() {
        Cursor cursorSetting = getAllSetting();
        List<BibleQuizSetting> bibleQuizSettingList = new ArrayList<BibleQuizSetting>();

        // A null cursor means opening failed, and the method then returns an empty list.
        if (cursorSetting != null) {
            while (cursorSetting.moveToNext()) {
                BibleQuizSetting bibleQuizSetting = new BibleQuizSetting();

                bibleQuizSetting.setId(cursorSetting.getInt(cursorSetting.getColumnIndex(COLUMN_ID)));
                bibleQuizSetting.setValue(cursorSetting.getInt(cursorSetting.getColumnIndex(COLUMN_VALUE)));

                bibleQuizSettingList.add(bibleQuizSetting);
            }
            cursorSetting.close();
        }

        System.out.println("99Notes=" + bibleQuizSettingList.size());
        return bibleQuizSettingList;
    }


    /**
     * Method for deleting all settings
     */
    public void removeAllSettingRecords() {
        try {
            sqLiteDatabase = getWritableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        //deleting all record
        int rowsDeleted = sqLiteDatabase.delete(TABLE_NAME, null, null);
        Log.e("Rows deleted", rowsDeleted + "");
    }


    /**
     * Remove a setting by its Id
     */
    private void removeSettingRecord(int settingId) {
        try {
            sqLiteDatabase = getWritableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        //deleting one record
        sqLiteDatabase.delete(TABLE_NAME, COLUMN_ID + "=" + settingId, null);
    }


}
