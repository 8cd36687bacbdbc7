/*
 * Checks three SQLite record stores: settings replaced under their id, one running average per
 * book and quiz mode, and a quiz history whose listing shows only the latest hundred. Each test
 * builds its store on the Robolectric application context, writes records through the public
 * insert calls, reads them back, and ends by removing all of them. The average test is repeated
 * under a German locale, where decimals print with a comma.
 */
package com.bridevik.bibleversequiz.helper;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Locale;

/** Job 16: the three record stores, insert, read, update, remove one, remove all. */
@RunWith(RobolectricTestRunner.class)
public class StoredRecordsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static BibleQuizSetting setting(int id, int value) {
        BibleQuizSetting setting = new BibleQuizSetting();
        setting.setId(id);
        setting.setValue(value);
        return setting;
    }

    @Test
    public void aSettingIsReplacedUnderItsIdAndAllCanBeRemoved() {
        SQLiteHelperSetting settings = new SQLiteHelperSetting(context);
        settings.insertNewSettingRecord(setting(0, 3));
        settings.insertNewSettingRecord(setting(1, 1));
        // Inserting id 0 again replaces its value 3 with 5 rather than adding a third record.
        settings.insertNewSettingRecord(setting(0, 5));
        List<BibleQuizSetting> records = settings.getAllSettingRecords();
        assertEquals(2, records.size());
        // Id 0 is listed first and holds the newer value.
        assertEquals(0, records.get(0).getId());
        assertEquals(5, records.get(0).getValue());
        assertEquals(1, records.get(1).getValue());
        settings.removeAllSettingRecords();
        assertTrue(settings.getAllSettingRecords().isEmpty());
    }

    private static void store(SQLiteHelperForQuizResultAverage averages, int book, int mode, double result) {
        QuizAverage average = new QuizAverage();
        average.setBookId(book);
        average.setQuizMode(mode);
        average.setAverageResult(result);
        // The book id is passed both in the record and as the insert's second argument.
        averages.insertNewQuizResultRecord(average, book);
    }

    @Test
    public void eachBookAndModeKeepsARunningAverage() {
        SQLiteHelperForQuizResultAverage averages = new SQLiteHelperForQuizResultAverage(context);
        // Book 3 gets three mode-1 results and one mode-2 result; book 4 gets one.
        store(averages, 3, 1, 8);
        store(averages, 3, 1, 4);
        store(averages, 3, 1, 5);
        store(averages, 3, 2, 7);
        store(averages, 4, 1, 2);
        List<QuizAverage> book3 = averages.getAllQuizAverageRecords(3);
        assertEquals(2, book3.size());
        // The order of the two mode rows is not assumed.
        QuizAverage medium = book3.get(0).getQuizMode() == 1 ? book3.get(0) : book3.get(1);
        assertEquals(3, medium.getQuizCount());
        assertEquals(5.7, medium.getAverageResult(), 0);   // (8 + 4 + 5) / 3, to one decimal
        // A single result is its own average.
        assertEquals(2.0, averages.getAllQuizAverageRecords(4).get(0).getAverageResult(), 0);
        averages.removeAllQuizRecords();
        assertTrue(averages.getAllQuizAverageRecords(3).isEmpty());
    }

    @Test
    public void averagesAreKeptWhereTheDecimalSeparatorIsAComma() {
        Locale locale = Locale.getDefault();
        // Under the German locale the default decimal separator is a comma, and the average 7.5
        // must still read back as 7.5. The old locale is restored in finally, so later tests are
        // unaffected.
        Locale.setDefault(Locale.GERMANY);
        try {
            SQLiteHelperForQuizResultAverage averages = new SQLiteHelperForQuizResultAverage(context);
            store(averages, 5, 0, 7);
            store(averages, 5, 0, 8);
            assertEquals(7.5, averages.getAllQuizAverageRecords(5).get(0).getAverageResult(), 0);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void theHistoryListsTheLatestHundredOldestFirst() {
        SQLiteHelperFoRandomQuizHistory history = new SQLiteHelperFoRandomQuizHistory(context);
        // There are 102 inserts. The result i % 21 stays within 0 to 20 out of 20, and the day i %
        // 28 + 1 stays within 1 to 28.
        for (int i = 1; i <= 102; i++) {
            RandomQuizHistory record = new RandomQuizHistory();
            record.setResult(i % 21);
            record.setOutOf(20);
            record.setDate("December " + (i % 28 + 1) + ", 2026");
            history.insertNewQuizHistoryRecord(record);
        }
        List<RandomQuizHistory> records = history.getAllRandomQuizHistoryRecords();
        assertEquals(100, records.size());
        // Ids run from 1, so the two oldest, 1 and 2, fall outside the latest hundred and the list
        // starts at 3.
        assertEquals(3, records.get(0).getId());
        assertEquals(102, records.get(99).getId());
        assertEquals(102 % 21, records.get(99).getResult());
        assertEquals("December " + (102 % 28 + 1) + ", 2026", records.get(99).getDate());

        history.removeHistoryRecord(50);
        records = history.getAllRandomQuizHistoryRecords();
        assertEquals(100, records.size());
        // With 50 removed, 101 records remain, and the latest hundred are 2 to 102 without 50.
        assertEquals(2, records.get(0).getId());
        assertTrue(records.stream().noneMatch(record -> record.getId() == 50));
        history.removeAllRandomQuizHistories();
        assertTrue(history.getAllRandomQuizHistoryRecords().isEmpty());
    }
}
