/*
 * Robolectric checks of MainActivity as a first start leaves it. Each test begins with
 * Quizzing.startApp or launch, which reset the process-wide version to 4 and the filter to 0
 * before building the activity, so no test leans on another's choices. The tests cover the Old and
 * New Testament tabs and the quiz list intents their rows send, the History tab, the version menu
 * and its stored value across a restart, and the Share and About entries.
 */
package com.bridevik.bibleversequiz;

import static com.bridevik.bibleversequiz.Quizzing.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevik.bibleversequiz.helper.AABUtility;
import com.bridevik.bibleversequiz.helper.BibleQuizSetting;
import com.bridevik.bibleversequiz.helper.Book;
import com.bridevik.bibleversequiz.helper.SQLiteHelperSetting;
import com.bridevik.bibleversequiz.ui.history.HistoryFragment;
import com.bridevik.bibleversequiz.ui.newtestament.NewTestamentFragment;
import com.bridevik.bibleversequiz.ui.oldtestament.OldTestamentFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheOldTestamentTabAndSeedsTheSettings() {
        MainActivity activity = startApp();

        assertEquals("Old Testament", String.valueOf(activity.getSupportActionBar().getTitle()));
        BottomNavigationView navView = activity.findViewById(R.id.nav_view);
        assertEquals(3, navView.getMenu().size());
        assertTrue(currentTab(activity) instanceof OldTestamentFragment);
        RecyclerView books = list(activity, R.id.recycler_view_books);
        assertEquals(39, books.getAdapter().getItemCount());
        // The two text views are read by id as the layout fills them: Genesis appears in
        // text_view_amharic_book_name and the Amharic name in text_view_english_book_name.
        View firstRow = books.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Genesis", text(firstRow, R.id.text_view_amharic_book_name));
        assertEquals("ኦሪት ዘፍጥረት", text(firstRow, R.id.text_view_english_book_name));

        // The 66 names are loaded for the helper package, and the defaults are stored.
        assertEquals("Revelation", AABUtility.getBookEnglishName(66));
        assertEquals("ኦሪት ዘፍጥረት", AABUtility.getBookAmharicName(1));
        // A fresh database holds exactly two setting rows after the start: id 0 with the version 4
        // that startApp set, and id 1 with the filter 0.
        List<BibleQuizSetting> settings = new SQLiteHelperSetting(activity).getAllSettingRecords();
        assertEquals(2, settings.size());
        for (BibleQuizSetting setting : settings) {
            assertEquals(setting.getId() == 0 ? 4 : 0, setting.getValue());
        }
    }

    @Test
    public void aTapOnABookOpensItsQuizListInBothTestaments() {
        MainActivity activity = startApp();
        // Adapter positions start at 0 and book numbers at 1, so row 7 of the Old Testament list
        // is book 8, Ruth.
        Intent intent = tapRow(activity, list(activity, R.id.recycler_view_books), 7);
        assertEquals(QuizListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(8, intent.getIntExtra("BookNumber", -1));
        assertEquals("Ruth", intent.getStringExtra("EnglishBookName"));
        assertEquals("መጽሐፈ ሩት", intent.getStringExtra("AmharicBookName"));

        BottomNavigationView navView = activity.findViewById(R.id.nav_view);
        navView.setSelectedItemId(R.id.navigation_dashboard);
        idle();
        assertTrue(currentTab(activity) instanceof NewTestamentFragment);
        // Book's New Testament tables are filled, and its Old Testament ones left as they were.
        assertEquals("Revelation", Book.getNewTestamentBookEnglishNames().get(26));
        assertEquals(39, Book.getOldTestamentBookEnglishNames().size());
        assertEquals("New Testament", String.valueOf(activity.getSupportActionBar().getTitle()));
        RecyclerView books = list(activity, R.id.recycler_view_books);
        assertEquals(27, books.getAdapter().getItemCount());
        // New Testament numbering continues after the 39 Old Testament books, so row 26 gives 39 +
        // 26 + 1 = 66.
        intent = tapRow(activity, books, 26);
        assertEquals(66, intent.getIntExtra("BookNumber", -1));
        assertEquals("Revelation", intent.getStringExtra("EnglishBookName"));
        assertEquals("የዮሐንስ ራእይ", intent.getStringExtra("AmharicBookName"));

        navView.setSelectedItemId(R.id.navigation_notifications);
        idle();
        assertTrue(currentTab(activity) instanceof HistoryFragment);
    }

    @Test
    public void theChosenVersionIsUsedAndBackAfterARestart() {
        MainActivity activity = startApp();
        // The PopupMenu only supplies an empty Menu for onCreatePanelMenu to fill; its anchor view
        // plays no part in the check.
        Menu menu = new PopupMenu(activity, activity.findViewById(R.id.nav_view)).getMenu();
        assertTrue(activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu));
        assertEquals(3, menu.size());
        assertEquals("Bible version", String.valueOf(menu.findItem(R.id.change_version).getTitle()));
        shadowOf(activity).clickMenuItem(R.id.change_version);
        // Entry 7 of the version dialog sets selected_bible_version to 7, and picking it closes
        // the dialog.
        choose(7);
        assertEquals(7, AABUtility.selected_bible_version);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A new process starts with the default until the stored choice is read.
        AABUtility.selected_bible_version = 4;
        restartApp();
        assertEquals(7, AABUtility.selected_bible_version);
    }

    @Test
    public void shareOffersTheAppInAChooser() {
        MainActivity activity = startApp();
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.bridevik.bibleversequiz"));
    }

    @Test
    public void aboutShowsTheDevelopersSheet() {
        MainActivity activity = startApp();
        shadowOf(activity).clickMenuItem(R.id.menu_about);
        idle();
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("Modal Bottom Sheet");
        assertTrue(sheet instanceof MainActivity.BottomSheetAboutDialog);
        assertTrue(((MainActivity.BottomSheetAboutDialog) sheet).getDialog().isShowing());
        View view = sheet.requireView();
        assertEquals(activity.getString(R.string.about_developers),
                text(view, R.id.text_view_about_title));
        TextView link = view.findViewById(R.id.activity_main_link);
        assertTrue(link.getMovementMethod() instanceof LinkMovementMethod);
        // spans[0] throws if the link text holds no URL span, which fails the test just as a wrong
        // URL would.
        URLSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.length(), URLSpan.class);
        assertTrue(spans[0].getURL().contains("com.bridevik.bibleversequiz"));
    }
}
