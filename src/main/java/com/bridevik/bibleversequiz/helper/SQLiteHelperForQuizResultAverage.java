/*
 * Keeps a running average score for each pair of book id and quiz mode in its own SQLite database.
 * insertNewQuizResultRecord loads the book's rows through getAllQuizAverageRecords. If no row has
 * the given mode, it inserts one with a count of 1. Otherwise updateQuizAverageResult loads the
 * rows again and folds the new score into that row's average and count. Every database method
 * reopens a handle into the shared field and returns quietly if opening fails.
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

public class SQLiteHelperForQuizResultAverage extends SQLiteOpenHelper {

    //database constants
    private static final String DATABASE_NAME = "bvq_average_quiz_result.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "TAverageResult";
    private static final String COLUMN_ID = "ID";
    private static final String COLUMN_BOOK_ID = "BookId";
    private static final String COLUMN_AVERAGE_RESULT = "AverageResult";
    private static final String COLUMN_QUIZ_COUNT = "QuizCount";
    private static final String COLUMN_QUIZ_MODE = "QuizMode";




    //constructor
    public SQLiteHelperForQuizResultAverage(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }



    //creating query to create table
    private static final String CREATE_TABLE_COMMAND =
            "CREATE TABLE " +
                    TABLE_NAME +
                    "(" +
                    COLUMN_ID +
                    " INTEGER PRIMARY KEY," +
                    COLUMN_BOOK_ID +
                    " INTEGER," +
                    COLUMN_AVERAGE_RESULT +
                    " DOUBLE," +
                    COLUMN_QUIZ_COUNT +
                    " INTEGER," +
                    COLUMN_QUIZ_MODE +
                    " INTEGER" +
                    ");";

    /**
     * Reassigned by each database method right before use, including the nested reads made during
     * an update.
     */
    private SQLiteDatabase sqLiteDatabase = null;


    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_COMMAND);
        Log.e("Table Created", "Table successfully created!!");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and recreates it empty, so all averages and counts
        // are lost.
        db.execSQL("DROP TABLE If EXISTS " + TABLE_NAME);
        onCreate(db);
    }



    /**
     * Method to insert new record in to the database, or to update the
     * existing average of the same book and quiz mode.
     */
    public void insertNewQuizResultRecord(QuizAverage quizAverage, int bookId) {
        // Rows are looked up by the bookId argument, but a new row stores quizAverage.getBookId().
        // The two must match, or later lookups for this book will not find the row.
        List<QuizAverage> quizAverageList = getAllQuizAverageRecords(bookId);


       // An empty list, which is also what a failed read gives, always counts as new data and
       // leads to an insert.
       if (isNewData(quizAverageList, quizAverage.getQuizMode())){
           // Writes the count onto the caller's object, so the passed averageResult becomes the
           // whole average of a one-quiz row.
           quizAverage.setQuizCount(1);

           try {
               sqLiteDatabase = getWritableDatabase(); //writing to the database
           } catch (Exception e) {
               System.out.println("Error=" + e.getMessage());
               return;
           }

           //creating map of the new average record
           ContentValues values = new ContentValues();
           values.put(COLUMN_BOOK_ID, quizAverage.getBookId());
           values.put(COLUMN_QUIZ_COUNT, quizAverage.getQuizCount());
           values.put(COLUMN_AVERAGE_RESULT, quizAverage.getAverageResult());
           values.put(COLUMN_QUIZ_MODE, quizAverage.getQuizMode());


           //insert to the database
           sqLiteDatabase.insert(TABLE_NAME, null, values);

       }else {
           updateQuizAverageResult(bookId, quizAverage);

       }

    }

    private void updateQuizAverageResult(int bookId, QuizAverage quizAverage) {
        try {
            sqLiteDatabase = getWritableDatabase(); //writing to the database
        } catch (Exception e) {
            System.out.println("Error=" + e.getMessage());
            return;
        }
        // Loads the book's rows again to find the row for this mode; if none is found, nothing is
        // written.
        List<QuizAverage> quizAverageList = getAllQuizAverageRecords(bookId);
        QuizAverage averageData = getCurrentData(quizAverageList, quizAverage.getQuizMode());

        if (averageData != null){
            // running average: weight the stored average by its quiz count
            double averageSum =  averageData.getAverageResult() * averageData.getQuizCount() + quizAverage.getAverageResult();
            double averageFinal = averageSum/ (averageData.getQuizCount() +1);

            int num = averageData.getQuizCount() + 1;

            ContentValues contentValues = new ContentValues();

            contentValues.put(COLUMN_QUIZ_COUNT, num);
            contentValues.put(COLUMN_AVERAGE_RESULT, averageFinal);

            // Matching by the row's primary key changes only the row for this book and mode.
            long rowsUpdated = sqLiteDatabase.update(TABLE_NAME, contentValues, COLUMN_ID +"=?", new String[]{String.valueOf(averageData.getId())});
            Log.e("Brooooooooo", String.valueOf(rowsUpdated));
        }
    }

    /**
     * Returns true when no row in the list has the given mode.
     */
    private boolean isNewData(List<QuizAverage> quizAverageList, int quizMode) {
        for (QuizAverage quizAverage: quizAverageList) {
            if (quizAverage.getQuizMode() == quizMode){
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the first row with the given mode, or null when there is none.
     */
    private QuizAverage getCurrentData(List<QuizAverage> quizAverageList, int quizMode) {
        for (QuizAverage quizAverage: quizAverageList) {
            if (quizAverage.getQuizMode() == quizMode){
                return quizAverage;
            }
        }
        return null;
    }


    /**
     * A method to get all average records of a book from db.
     */
    private Cursor getAllQuizResultByBook(int bookId) {
        try {
            sqLiteDatabase = getReadableDatabase(); //reading from the database
        } catch (Exception e) {
            e.printStackTrace();

            return null;
        }

        // Restricts the query to one book and returns every mode's row for it.
        String selection = COLUMN_BOOK_ID +"="  + bookId;
        return sqLiteDatabase.query(TABLE_NAME, new String[]{COLUMN_ID, COLUMN_BOOK_ID, COLUMN_AVERAGE_RESULT, COLUMN_QUIZ_COUNT, COLUMN_QUIZ_MODE}, selection, null,null,null,null);
    }

    public List<QuizAverage> getAllQuizAverageRecords(int bookId) {
        Cursor cursorQuizAverageRecord = getAllQuizResultByBook(bookId);
        List<QuizAverage> quizAverageList = new ArrayList<QuizAverage>();

        // A null cursor means opening failed, and the method then returns an empty list.
        if (cursorQuizAverageRecord != null) {
            while (cursorQuizAverageRecord.moveToNext()) {
                QuizAverage quizAverage= new QuizAverage();

                quizAverage.setId(cursorQuizAverageRecord.getInt(cursorQuizAverageRecord.getColumnIndex(COLUMN_ID)));
                quizAverage.setBookId(cursorQuizAverageRecord.getInt(cursorQuizAverageRecord.getColumnIndex(COLUMN_BOOK_ID)));
                // The setter rounds the stored average to one decimal as it is read, so the object
                // can differ slightly from the table value.
                quizAverage.setAverageResult(cursorQuizAverageRecord.getDouble(cursorQuizAverageRecord.getColumnIndex(COLUMN_AVERAGE_RESULT)));
                quizAverage.setQuizCount(cursorQuizAverageRecord.getInt(cursorQuizAverageRecord.getColumnIndex(COLUMN_QUIZ_COUNT)));
                quizAverage.setQuizMode(cursorQuizAverageRecord.getInt(cursorQuizAverageRecord.getColumnIndex(COLUMN_QUIZ_MODE)));

                quizAverageList.add(quizAverage);
            }
            cursorQuizAverageRecord.close();
        }

        System.out.println("99Notes=" + quizAverageList.size());
        return quizAverageList;
    }


    /**
     * Method for deleting all quiz average records
     */
    public void removeAllQuizRecords() {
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


}
