/*
 * Drives the random quiz from the History tab's add button to its result dialog and back to the
 * History list. It also checks the Bible filter and its stored setting, and how history rows are
 * coloured and deleted. Quizzing's helpers start the app with fresh defaults, answer by whole
 * choice text and wait out the progress dialog after each load. Where a test needs set scores,
 * history rows are stored directly through SQLiteHelperFoRandomQuizHistory.
 */
package com.bridevik.bibleversequiz;

import static com.bridevik.bibleversequiz.Quizzing.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bridevik.bibleversequiz.helper.AABUtility;
import com.bridevik.bibleversequiz.helper.BibleQuizSetting;
import com.bridevik.bibleversequiz.helper.RandomQuizHistory;
import com.bridevik.bibleversequiz.helper.SQLiteHelperFoRandomQuizHistory;
import com.bridevik.bibleversequiz.helper.SQLiteHelperSetting;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** Jobs 9, 10 and 11: the random quiz, its filter and the History tab, from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class RandomQuizTest {

    /**
     * The History tab is selected and the looper idled first, so add_fab is on screen when tapped;
     * open then waits for the first question to load.
     */
    private static RandomQuizActivity openRandomQuiz(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_notifications);
        idle();
        main.findViewById(R.id.add_fab).performClick();
        return open(RandomQuizActivity.class, shadowOf(main).getNextStartedActivity()).get();
    }

    @Test
    public void twentyQuestionsAcrossTheBibleAreSavedToTheHistory() {
        // launch keeps the controller, so the main screen can later be paused and resumed to read
        // its history list again.
        ActivityController<MainActivity> main = launch();
        RandomQuizActivity quiz = openRandomQuiz(main.get());
        assertEquals(0, list(main.get(), R.id.recycler_view_random_quiz_history).getAdapter().getItemCount());
        assertEquals("0/20", text(quiz, R.id.text_view_all_count));
        assertTrue(text(quiz, R.id.text_view_answer).matches(".+ \\d+:\\d+"));

        // wholeText is true because a random quiz choice is the full answer, not a label that ends
        // in it.
        answer(quiz, true, true);
        next(quiz);
        answer(quiz, false, true);
        // Back and forth, each question keeps the colour that Confirm gave it.
        quiz.findViewById(R.id.fab_previous).performClick();
        assertEquals(GREEN, color(quiz, R.id.text_view_your_choice));
        quiz.findViewById(R.id.fab_next).performClick();
        assertEquals(RED, color(quiz, R.id.text_view_your_choice));
        // Question 0 was right and question 1 wrong; questions 2 to 11 are then right and 12 to 19
        // wrong, giving 1 + 10 = 11 correct, which the result dialog must show.
        for (int question = 2; question < 20; question++) {
            next(quiz);
            answer(quiz, question < 12, true);
        }
        assertEquals("20/20", text(quiz, R.id.text_view_all_count));
        assertTrue(closeResult().endsWith("(11/20)"));
        assertTrue(quiz.isFinishing());

        main.pause().resume();
        RecyclerView history = list(main.get(), R.id.recycler_view_random_quiz_history);
        assertEquals(1, history.getAdapter().getItemCount());
        View row = history.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Random quiz (1)", text(row, R.id.text_view_random_quiz_name));
        // The row date is today's date in a US month-name format, built here with the same
        // pattern.
        assertEquals(new SimpleDateFormat("MMMM dd, yyyy", Locale.US).format(System.currentTimeMillis()),
                text(row, R.id.text_view_random_quiz_date));
        assertEquals("(11/20)", text(row, R.id.text_view_random_quiz_result));
    }

    @Test
    public void theNewTestamentFilterRestartsTheQuizAndIsBackAfterARestart() {
        MainActivity main = startApp();
        RandomQuizActivity quiz = openRandomQuiz(main);
        answer(quiz, true, true);
        shadowOf(quiz).clickMenuItem(R.id.filter_bible);
        // Entry 2 of the filter dialog is the New Testament filter; the quiz reloads, so the
        // progress dialog is awaited.
        choose(2);
        awaitLoaded();
        assertEquals(2, AABUtility.selectedFilterVersion);

        List<String> newTestament = Arrays.asList(main.getResources().getStringArray(R.array.list_items_books_english_new_testament));
        // The correct count reads question + 1 from the first filtered question on, so the answer
        // given before the filter no longer counts.
        for (int question = 0; question < 6; question++) {
            if (question > 0) {
                next(quiz);
            }
            String answer = text(quiz, R.id.text_view_answer);
            // The answer reads as the book, a space, then chapter:verse, so the book is everything
            // before the last space; New Testament entries in the string array begin with that
            // name followed by " (".
            String book = answer.substring(0, answer.lastIndexOf(' '));
            assertTrue(answer, newTestament.stream().anyMatch(entry -> entry.startsWith(book + " (")));
            answer(quiz, true, true);
            assertEquals(String.valueOf(question + 1), text(quiz, R.id.text_view_correct_count));
        }

        boolean stored = false;
        for (BibleQuizSetting setting : new SQLiteHelperSetting(quiz).getAllSettingRecords()) {
            stored |= setting.getId() == 1 && setting.getValue() == 2;
        }
        assertTrue(stored);
        // Cleared by hand before the restart, so 2 can only come back from the stored setting row.
        AABUtility.selectedFilterVersion = 0;
        restartApp();
        assertEquals(2, AABUtility.selectedFilterVersion);
    }

    @Test
    public void historyRowsAreColouredByScoreAndALeftSwipeDeletesOne() {
        ActivityController<MainActivity> main = launch();
        SQLiteHelperFoRandomQuizHistory store = new SQLiteHelperFoRandomQuizHistory(main.get());
        // Out of 20, the scores are 45 %, 50 % and 75 %, one for each colour band, in the order
        // red, orange, green checked below.
        for (int result : new int[]{9, 10, 15}) {
            RandomQuizHistory record = new RandomQuizHistory();
            record.setResult(result);
            record.setOutOf(20);
            record.setDate("December 17, 2026");
            store.insertNewQuizHistoryRecord(record);
        }
        ((BottomNavigationView) main.get().findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_notifications);
        idle();
        RecyclerView history = list(main.get(), R.id.recycler_view_random_quiz_history);
        assertEquals(3, history.getAdapter().getItemCount());
        int[] colours = {RED, ORANGE, GREEN};
        for (int position = 0; position < 3; position++) {
            View row = history.findViewHolderForAdapterPosition(position).itemView;
            assertEquals("Random quiz (" + (position + 1) + ")", text(row, R.id.text_view_random_quiz_name));
            assertEquals(colours[position], color(row, R.id.text_view_random_quiz_result));
        }

        // Position 1 is the second record inserted; on a fresh table the ids run 1, 2, 3 in insert
        // order, so ids 1 and 3 remain.
        swipeLeft(history, history.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(2, history.getAdapter().getItemCount());
        List<RandomQuizHistory> left = store.getAllRandomQuizHistoryRecords();
        assertEquals(2, left.size());
        assertEquals(1, left.get(0).getId());
        assertEquals(3, left.get(1).getId());
        // Resuming rebuilds the list from the database, so the count shows the delete was stored
        // and not only removed from the adapter.
        main.pause().resume();
        assertEquals(2, list(main.get(), R.id.recycler_view_random_quiz_history).getAdapter().getItemCount());
    }

    /** A finger drawn from the right edge of the row across to its left edge, then lifted. */
    private static void swipeLeft(RecyclerView recyclerView, View row) {
        // Touches at mid-height, so every event stays inside the row.
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, row.getRight() - 10, y, 0));
        // Ten moves, each a tenth of the row's width and 16 ms of looper time apart, give the list
        // a steady leftward drag rather than a single jump.
        for (int step = 1; step <= 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            recyclerView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    row.getRight() - 10 - step * row.getWidth() / 10f, y, 0));
        }
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, row.getLeft(), y, 0));
        // Two seconds of looper time let the swipe animation end and the row's removal reach the
        // adapter before the counts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
