/*
 * Draws quiz questions from the English and Amharic databases on a worker thread, as the quiz
 * does, and checks the rules their answers and choices keep. Setup initializes book naming and
 * opens both databases before each test. Every draw runs through drawn, which waits at most 20
 * seconds, so a draw that never ends fails instead of stalling the run. choices then cuts the six
 * choice slots down to the number a difficulty uses.
 */
package com.bridevik.bibleversequiz.helper;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** The rules the Bible quiz's questions rest on, as its worker thread draws them (job 5). */
@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {

    /**
     * Book ids whose chapter count is below the number of choices shown by the level they are
     * drawn for.
     */
    private static final int RUTH = 8, HAGGAI = 37;

    private EnglishBibleDatabaseAccess english;
    private AmharicBibleDatabaseAccess amharic;

    @Before
    public void openAsTheQuizDoes() {
        Context context = RuntimeEnvironment.getApplication();
        AABUtility.initializeBooksNaming(context);
        english = EnglishBibleDatabaseAccess.getInstance(context);
        english.open();
        amharic = AmharicBibleDatabaseAccess.getInstance(context);
        amharic.open();
    }

    /** The question, drawn on a worker as the quiz does, or a failure when the draw never ends. */
    private static Question drawn(Callable<Question> draw) throws Exception {
        // The thread is a daemon, so a draw still running after the timeout does not keep the JVM
        // alive.
        ExecutorService worker = Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task);
            thread.setDaemon(true);
            return thread;
        });
        try {
            // get throws TimeoutException after 20 seconds, which fails the test; shutdownNow in
            // finally interrupts the worker either way.
            return worker.submit(draw).get(20, TimeUnit.SECONDS);
        } finally {
            worker.shutdownNow();
        }
    }

    private static List<String> choices(Question question, int count) {
        List<String> all = Arrays.asList(question.getChoiceA(), question.getChoiceB(), question.getChoiceC(),
                question.getChoiceD(), question.getChoiceE(), question.getChoiceF());
        // Copied into a new list, so it is independent of the fixed-size asList view.
        return new ArrayList<>(all.subList(0, count));
    }

    @Test
    public void aBookWithFewerChaptersThanChoicesRepeatsThemInsteadOfHanging() throws Exception {
        // The first id in each book's list is used. Its chapter is 1, so the choices must repeat
        // chapters to fill every slot.
        int haggai = english.getListOfIdsByBook("t_kjv", HAGGAI).get(0);
        int ruth = english.getListOfIdsByBook("t_kjv", RUTH).get(0);
        int haggaiAmharic = amharic.getListOfIdsByBook(HAGGAI).get(0);
        int ruthAmharic = amharic.getListOfIdsByBook(RUTH).get(0);
        Question[] questions = {
                drawn(() -> english.getRandomEasyQuestionEnglish("t_kjv", haggai)),
                drawn(() -> amharic.getRandomEasyQuestionAmharic(haggaiAmharic)),
                drawn(() -> english.getRandomMediumQuestionEnglish("t_kjv", ruth)),
                drawn(() -> amharic.getRandomMediumQuestionAmharic(ruthAmharic))};
        for (int i = 0; i < 4; i++) {
            // Easy questions (i is 0 or 1) use 3 choices and medium ones use 6. The answer "1"
            // shows that both levels ask for the chapter.
            List<String> choices = choices(questions[i], i < 2 ? 3 : 6);
            assertEquals("1", questions[i].getAnswer());
            // With repeats, the distinct count is fixed: 2 of 3 for easy and 4 of 6 for medium.
            assertEquals(i < 2 ? 2 : 4, new HashSet<>(choices).size());
        }
    }

    @Test
    public void moderateAndHardChoicesAreDistinctAndHoldTheAnswer() throws Exception {
        // Haggai 1, a chapter that is not the book's last: the other chapter drawn may be its own.
        int english11 = english.getListOfIdsByBook("t_kjv", HAGGAI).get(0);
        int amharic11 = amharic.getListOfIdsByBook(HAGGAI).get(0);
        // Draws are random, so 50 rounds give many chances for a duplicate choice to appear.
        for (int round = 0; round < 50; round++) {
            Question[] questions = {
                    drawn(() -> english.getRandomModerateQuestionEnglish("t_kjv", english11)),
                    drawn(() -> amharic.getRandomModerateQuestionAmharic(amharic11)),
                    drawn(() -> english.getRandomHardQuestionEnglish("t_kjv", english11)),
                    drawn(() -> amharic.getRandomHardQuestionAmharic(amharic11))};
            for (int i = 0; i < 4; i++) {
                List<String> choices = choices(questions[i], i < 2 ? 4 : 6);
                // These levels answer with chapter:verse, and the first id is 1:1.
                assertEquals("1:1", questions[i].getAnswer());
                assertTrue(choices.contains("1:1"));
                // Any repeated choice makes the set smaller than the list; the failure message
                // prints the choices.
                assertEquals(choices.toString(), choices.size(), new HashSet<>(choices).size());
            }
        }
    }

    @Test
    public void theVerseCountOfAVersesChapterIsThatOfItsOwnBook() {
        // Haggai 2 holds 13 verses; chapter 2 of every book together holds far more.
        int haggai21 = english.getListOfIdsByBook("t_kjv", HAGGAI).get(12);
        // The thirteenth id of Haggai falls in chapter 2, so the count must be 13, taken from
        // Haggai alone and not from chapter 2 across all books.
        assertEquals(2, english.getChapterByVerse("t_kjv", haggai21));
        assertEquals(13, english.getTotalVerseCountByVerse("t_kjv", haggai21));
    }
}
