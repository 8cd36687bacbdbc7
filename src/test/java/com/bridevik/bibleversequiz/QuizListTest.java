/*
 * Opens QuizListActivity straight from an intent after a normal app start, with BookNumber as its
 * only extra. It then reads which of the four mode cards are visible and what limit the averages
 * print. Averages are written directly through SQLiteHelperForQuizResultAverage before the list
 * opens, so only the list's reading and colouring are exercised.
 */
package com.bridevik.bibleversequiz;

import static com.bridevik.bibleversequiz.Quizzing.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.bridevik.bibleversequiz.helper.QuizAverage;
import com.bridevik.bibleversequiz.helper.SQLiteHelperForQuizResultAverage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The rules the quiz list rests on: which modes a book can hold, the question limit, the colours. */
@RunWith(RobolectricTestRunner.class)
public class QuizListTest {

    private static ActivityController<QuizListActivity> quizList(int bookNumber) {
        // The app start comes first, so the book names and default settings are in place before
        // the list reads them.
        startApp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizListActivity.class);
        intent.putExtra("BookNumber", bookNumber);
        return open(QuizListActivity.class, intent);
    }

    /** Visible cards, as E, M, O (moderate) and H, with the limit the Easy average shows. */
    private static String modesAndLimit(int bookNumber) {
        QuizListActivity activity = quizList(bookNumber).get();
        StringBuilder modes = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            // Each visible card adds its letter from EMOH at its own index, so Ruth's missing
            // Medium card reads as E-OH.
            modes.append(activity.findViewById(CARDS[i]).getVisibility() == View.VISIBLE ? "EMOH".charAt(i) : '-');
        }
        return modes + " " + text(activity, R.id.text_view_easy_average_result);
    }

    @Test
    public void theBookSizeDecidesTheModesAndTheQuestionLimit() {
        assertEquals("EMOH (0/20)", modesAndLimit(1));   // Genesis: 50 chapters
        assertEquals("E-OH (0/20)", modesAndLimit(8));   // Ruth: 4 chapters, 46 verses
        assertEquals("--OH (0/15)", modesAndLimit(37));  // Haggai: 2 chapters, 25 verses
        assertEquals("--OH (0/8)", modesAndLimit(31));   // Obadiah: 1 chapter, 10 verses
        // Book -1 has no verses, yet Moderate stays visible and the limit still prints as 8, the
        // same as for Obadiah's ten verses.
        assertEquals("--O- (0/8)", modesAndLimit(-1));   // no book: no verses
    }

    @Test
    public void theLimitStaysWhenTheListComesBackFromAQuiz() {
        ActivityController<QuizListActivity> controller = quizList(37);
        // Two pause and resume rounds, as two returns from a quiz would make, before the limit is
        // read again from both the Hard average and the VerseCount extra.
        controller.pause().resume().pause().resume();
        assertEquals("(0/15)", text(controller.get(), R.id.text_view_hard_average_result));
        controller.get().findViewById(R.id.card_view_hard_quiz).performClick();
        assertEquals(15, shadowOf(controller.get()).getNextStartedActivity().getIntExtra("VerseCount", 0));
    }

    @Test
    public void averagesAreColouredByTheirWholePercentOfTheLimit() {
        SQLiteHelperForQuizResultAverage store = new SQLiteHelperForQuizResultAverage(RuntimeEnvironment.getApplication());
        // Genesis, limit 20: 45 % red, 50 % orange, 14.9 counts as 14, 70 % orange, 75 % green.
        double[] results = {9, 10, 14.9, 15};
        // Modes 0 to 3 follow CARDS order, so the averages land on Easy, Medium, Moderate and Hard
        // in turn.
        for (int mode = 0; mode < 4; mode++) {
            QuizAverage average = new QuizAverage();
            average.setQuizMode(mode);
            average.setBookId(1);
            average.setAverageResult(results[mode]);
            store.insertNewQuizResultRecord(average, 1);
        }
        QuizListActivity activity = quizList(1).get();
        // A whole 9 still prints as 9.0, the way a Java double turns into text.
        assertEquals("(9.0/20)", text(activity, R.id.text_view_easy_average_result));
        assertEquals("(14.9/20)", text(activity, R.id.text_view_moderate_average_result));
        assertEquals(RED, color(activity, R.id.text_view_easy_average_result));
        assertEquals(ORANGE, color(activity, R.id.text_view_medium_average_result));
        assertEquals(ORANGE, color(activity, R.id.text_view_moderate_average_result));
        assertEquals(GREEN, color(activity, R.id.text_view_hard_average_result));
    }
}
