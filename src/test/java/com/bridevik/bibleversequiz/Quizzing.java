package com.bridevik.bibleversequiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevik.bibleversequiz.helper.AABUtility;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** Shared steps of the tests: start the app as its launcher does, wait for its workers, tap. */
final class Quizzing {

    private Quizzing() {
    }

    /** A first start: the process-wide choices as a fresh process has them. */
    static MainActivity startApp() {
        return launch().get();
    }

    static ActivityController<MainActivity> launch() {
        AABUtility.selected_bible_version = 4;
        AABUtility.selectedFilterVersion = 0;
        return relaunch();
    }

    /** MainActivity as the launcher starts it, on whatever the databases already hold. */
    static MainActivity restartApp() {
        return relaunch().get();
    }

    private static ActivityController<MainActivity> relaunch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    /** Starts the activity the intent names, as the app asked for it, and waits for its loading. */
    static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        awaitLoaded();
        return controller;
    }

    /** The app shows a progress dialog while a worker reads the database. */
    static void awaitLoaded() {
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int color(Activity activity, int id) {
        return color(activity.getWindow().getDecorView(), id);
    }

    static int color(View root, int id) {
        return ((TextView) root.findViewById(id)).getCurrentTextColor();
    }

    static final int[] CARDS = {R.id.card_view_easy_quiz, R.id.card_view_medium_quiz,
            R.id.card_view_moderate_quiz, R.id.card_view_hard_quiz};

    /**
     * Picks a choice of the question on screen, right or wrong, and confirms it. A Bible quiz
     * choice reads "Book Chapter 3" or "Book 3:5" and the answer is its last word; a random quiz
     * choice is the whole answer.
     */
    static void answer(Activity quiz, boolean correctly, boolean wholeText) {
        String answer = text(quiz, R.id.text_view_answer);
        for (int id : RADIO_BUTTONS) {
            RadioButton radioButton = quiz.findViewById(id);
            if (radioButton == null || radioButton.getVisibility() != View.VISIBLE) {
                continue;
            }
            String label = radioButton.getText().toString();
            String choice = wholeText ? label : label.substring(label.lastIndexOf(' ') + 1);
            if (choice.equals(answer) == correctly) {
                radioButton.performClick();
                quiz.findViewById(R.id.button_confirm_answer).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no such choice for " + answer);
    }

    /** Next, and the question it loads. */
    static void next(Activity quiz) {
        quiz.findViewById(R.id.fab_next).performClick();
        awaitLoaded();
    }

    static final int[] RADIO_BUTTONS = {R.id.radio_button_a, R.id.radio_button_b, R.id.radio_button_c,
            R.id.radio_button_d, R.id.radio_button_e, R.id.radio_button_f};

    static final int GREEN = Color.parseColor("#198754");
    static final int ORANGE = Color.parseColor("#FFA500");
    static final int RED = Color.parseColor("#FF4444");

    /** The result dialog after the last question: its message, then Close. */
    static String closeResult() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return message;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: the app's workers post their results. */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    static Fragment currentTab(MainActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The list with id, laid out on a phone-sized screen so its rows are there to tap. */
    static RecyclerView list(Activity activity, int id) {
        return layOut(activity.findViewById(id));
    }

    private static RecyclerView layOut(RecyclerView recyclerView) {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        return recyclerView;
    }

    /** Taps row position of the list and returns the activity the app asked to start. */
    static Intent tapRow(Activity activity, RecyclerView recyclerView, int position) {
        recyclerView.scrollToPosition(position);
        layOut(recyclerView).findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Picks entry position of the single-choice dialog shown last. */
    static void choose(int position) {
        ListView listView = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        listView.performItemClick(listView.getAdapter().getView(position, null, listView), position, position);
        idle();
    }
}
