package com.bridevik.bibleversequiz;

import static com.bridevik.bibleversequiz.Quizzing.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

/** Jobs 4 and 5: a book's quiz list, and the Bible quiz in its four modes, from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class BibleQuizTest {

    private static final int[] AVERAGES = {R.id.text_view_easy_average_result, R.id.text_view_medium_average_result,
            R.id.text_view_moderate_average_result, R.id.text_view_hard_average_result};

    @Test
    public void everyModeRunsToItsResultInEnglishAndTheListShowsItsAverage() {
        MainActivity main = startApp();
        // Amos, book 30: 9 chapters of the King James table, the version a first start selects.
        ActivityController<QuizListActivity> quizList =
                open(QuizListActivity.class, tapRow(main, list(main, R.id.recycler_view_books), 29));
        quizEveryMode(quizList, "Amos", "KJV practice line");
    }

    @Test
    public void everyModeRunsInAmharicForANewTestamentBook() {
        MainActivity main = startApp();
        amharicNewTestament(main);
        // Galatians, book 48: 6 chapters.
        ActivityController<QuizListActivity> quizList =
                open(QuizListActivity.class, tapRow(main, list(main, R.id.recycler_view_books), 8));
        quizEveryMode(quizList, "ወደ ገላትያ ሰዎች", "የአማርኛ ልምምድ መስመር");
    }

    @Test
    public void aQuizAsksEachVerseOnceInBothLanguages() {
        MainActivity main = startApp();
        // Obadiah, book 31, then 2 John, book 63: one chapter of 10 verses each, 8 questions.
        assertEightDifferentVerses(main, 30);
        amharicNewTestament(main);
        assertEightDifferentVerses(main, 23);
    }

    /** The Amharic version chosen from the menu, then the New Testament tab. */
    private static void amharicNewTestament(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.change_version);
        choose(0);
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_dashboard);
        idle();
    }

    private static void assertEightDifferentVerses(MainActivity main, int row) {
        QuizListActivity quizList = open(QuizListActivity.class, tapRow(main, list(main, R.id.recycler_view_books), row)).get();
        quizList.findViewById(R.id.card_view_moderate_quiz).performClick();
        BibleQuiz quiz = open(BibleQuiz.class, shadowOf(quizList).getNextStartedActivity()).get();
        Set<String> verses = new HashSet<>();
        for (int question = 0; question < 8; question++) {
            if (question > 0) {
                next(quiz);
            }
            verses.add(text(quiz, R.id.text_view_main_verse));
            answer(quiz, true, false);
        }
        assertEquals(8, verses.size());
        assertTrue(closeResult().endsWith("(8/8)"));
    }

    /**
     * Runs Easy, Medium, Moderate and Hard from the quiz list to their result dialogs: right
     * answers for the first mode + 9 questions, wrong ones after, then Close and the stored
     * average on the list. The first mode also tries the guards, Previous and Next.
     */
    private static void quizEveryMode(ActivityController<QuizListActivity> quizList, String book, String version) {
        for (int card : CARDS) {
            assertEquals(View.VISIBLE, quizList.get().findViewById(card).getVisibility());
        }
        assertEquals("(0/20)", text(quizList.get(), R.id.text_view_easy_average_result));

        for (int mode = 0; mode < 4; mode++) {
            quizList.get().findViewById(CARDS[mode]).performClick();
            Intent toQuiz = shadowOf(quizList.get()).getNextStartedActivity();
            assertEquals(20, toQuiz.getIntExtra("VerseCount", 0));
            quizList.pause();
            BibleQuiz quiz = open(BibleQuiz.class, toQuiz).get();
            String firstChoice = text(quiz, R.id.radio_button_a);
            assertTrue(firstChoice, firstChoice.startsWith(book + (mode < 2 ? " Chapter " : " ")));
            assertTrue(text(quiz, R.id.text_view_main_verse).startsWith(version));
            int visibleChoices = 0;
            for (int id : RADIO_BUTTONS) {
                visibleChoices += quiz.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
            }
            assertEquals(new int[]{3, 6, 4, 6}[mode], visibleChoices);

            int correct = mode + 9;
            for (int question = 0; question < 20; question++) {
                if (question == 1 && mode == 0) {
                    guardsAndSteps(quiz);
                    continue;
                }
                if (question > 0) {
                    next(quiz);
                }
                answer(quiz, question < correct, false);
                assertEquals(View.VISIBLE, quiz.findViewById(R.id.card_view_answer_board).getVisibility());
                assertEquals(question < correct ? GREEN : RED, color(quiz, R.id.text_view_your_choice));
            }
            assertEquals("20/20", text(quiz, R.id.text_view_all_count));
            assertEquals(String.valueOf(correct), text(quiz, R.id.text_view_correct_count));
            assertTrue(closeResult().endsWith("(" + correct + "/20)"));
            assertTrue(quiz.isFinishing());

            quizList.resume();
            assertEquals("(" + correct + ".0/20)", text(quizList.get(), AVERAGES[mode]));
            assertEquals(correct * 100 / 20 < 50 ? RED : ORANGE, color(quizList.get(), AVERAGES[mode]));
        }
    }

    /** On the first question, answered right: the guards, then the second question, then back. */
    private static void guardsAndSteps(BibleQuiz quiz) {
        quiz.findViewById(R.id.button_confirm_answer).performClick();
        assertEquals("You can't change answer!", ShadowToast.getTextOfLatestToast());
        next(quiz);
        quiz.findViewById(R.id.fab_next).performClick();
        assertEquals("Please confirm your answer first!", ShadowToast.getTextOfLatestToast());
        answer(quiz, true, false);
        String secondVerse = text(quiz, R.id.text_view_main_verse);

        // Previous shows the first question as answered; Next comes back without a new draw.
        quiz.findViewById(R.id.fab_previous).performClick();
        assertEquals(GREEN, color(quiz, R.id.text_view_your_choice));
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.card_view_answer_board).getVisibility());
        quiz.findViewById(R.id.fab_next).performClick();
        assertEquals(secondVerse, text(quiz, R.id.text_view_main_verse));
        assertEquals("2/20", text(quiz, R.id.text_view_all_count));
    }
}
