/*
 * Keeps a history of random quiz scores in its own SQLite database, one row per quiz with the
 * score, the maximum score and a date string. Rows are added one at a time, read back as at most
 * the latest 100 in oldest-to-newest order, and removed singly by id or all at once. Each database
 * method first opens a handle through SQLiteOpenHelper into the shared field, and returns quietly
 * when opening fails, so callers see no exception from that step.
 */
package com.bridevik.bibleversequiz.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SQLiteHelperFoRandomQuizHistory extends SQLiteOpenHelper {

    //database constants
    private static final String DATABASE_NAME = "bvq_random_quiz_history.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "RandomQuizResult";
    /**
     * Declared INTEGER PRIMARY KEY, so SQLite fills it on insert with one more than the largest
     * existing id; the newest-first query relies on this ordering.
     */
    private static final String COLUMN_ID = "ID";
    private static final String COLUMN_QUIZ_RESULT = "QuizResult";
    private static final String COLUMN_QUIZ_DATE = "QuizDate";

    private static final String COLUMN_QUIZ_OUT_OF = "QuizOutOf";





    //constructor
    public SQLiteHelperFoRandomQuizHistory(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }



    //creating query to create table
    private static final String CREATE_TABLE_COMMAND =
            "CREATE TABLE " +
                    TABLE_NAME +
                    "(" +
                    COLUMN_ID +
                    " INTEGER PRIMARY KEY," +
                    COLUMN_QUIZ_RESULT +
                    " INTEGER," +
                    COLUMN_QUIZ_OUT_OF +
                    " INTEGER," +
                    COLUMN_QUIZ_DATE +
                    " TEXT" +
                    ");";

    /**
     * Reassigned by each database method right before use, so it only holds whichever handle was
     * opened last.
     */
    private SQLiteDatabase sqLiteDatabase = null;


    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_COMMAND);
        Log.e("Table Created", "Table successfully created!!");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and recreates it empty, so all stored history is
        // lost.
        db.execSQL("DROP TABLE If EXISTS " + TABLE_NAME);
        onCreate(db);
    }



    /**
     * Method to insert new record in to the database.
     */
    public void insertNewQuizHistoryRecord(RandomQuizHistory randomQuizHistory) {

        try {
            // On first use this creates the database and runs onCreate; if opening throws, the
            // record is dropped after the message is printed.
            sqLiteDatabase = getWritableDatabase(); //writing to the database
        } catch (Exception e) {
            System.out.println("Error=" + e.getMessage());
            return;
        }

        //creating map of the new history record
        ContentValues values = new ContentValues();
        // The ID column is not filled, so SQLite assigns it and any id on the passed object is
        // ignored.
        values.put(COLUMN_QUIZ_OUT_OF, randomQuizHistory.getOutOf());
        values.put(COLUMN_QUIZ_RESULT, randomQuizHistory.getResult());
        values.put(COLUMN_QUIZ_DATE, randomQuizHistory.getDate());

        //insert to the database
        sqLiteDatabase.insert(TABLE_NAME, null, values);
    }



    /**
     * A method to get the latest 100 random quiz history rows from db.
     */
    private Cursor getAllRandomQuizHistory() {
        try {
            sqLiteDatabase = getReadableDatabase(); //reading from the database
        } catch (Exception e) {
            e.printStackTrace();

            return null;
        }



        // Sorting by ID descending with LIMIT 100 keeps only the newest 100 rows.
        return sqLiteDatabase.rawQuery("SELECT *FROM " + TABLE_NAME + " ORDER BY " + COLUMN_ID +  " DESC" + " LIMIT 100;", null);

    }

    public List<RandomQuizHistory> getAllRandomQuizHistoryRecords() {
        Cursor cursorHistoryRecord = getAllRandomQuizHistory();
        List<RandomQuizHistory> randomQuizHistoryList = new ArrayList<RandomQuizHistory>();

        // A null cursor means the database could not be opened, and the method then returns an
        // empty list.
        if (cursorHistoryRecord != null) {
            while (cursorHistoryRecord.moveToNext()) {
                RandomQuizHistory randomQuizHistory = new RandomQuizHistory();

                randomQuizHistory.setId(cursorHistoryRecord.getInt(cursorHistoryRecord.getColumnIndex(COLUMN_ID)));
                randomQuizHistory.setResult(cursorHistoryRecord.getInt(cursorHistoryRecord.getColumnIndex(COLUMN_QUIZ_RESULT)));
                randomQuizHistory.setOutOf(cursorHistoryRecord.getInt(cursorHistoryRecord.getColumnIndex(COLUMN_QUIZ_OUT_OF)));
                randomQuizHistory.setDate(cursorHistoryRecord.getString(cursorHistoryRecord.getColumnIndex(COLUMN_QUIZ_DATE)));

                randomQuizHistoryList.add(randomQuizHistory);
            }
            cursorHistoryRecord.close();
        }

        System.out.println("99Notes=" + randomQuizHistoryList.size());

        // Turns the newest-first rows into oldest-first: with ids 1 to 150 stored, the query
        // returns 150 down to 51, and reversing gives 51 up to 150.
        Collections.reverse(randomQuizHistoryList);
        return randomQuizHistoryList;
    }

    /**
     * Method for deleting all random quiz history records
     */
    public void removeAllRandomQuizHistories() {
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
     * Remove a history record by its Id
     */
    public void removeHistoryRecord(int historyId) {
        try {
            sqLiteDatabase = getWritableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        //deleting one record
        sqLiteDatabase.delete(TABLE_NAME, COLUMN_ID + "=" + historyId, null);
    }



}
