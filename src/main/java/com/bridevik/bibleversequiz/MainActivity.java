/*
 * Hosts the app's bottom-navigation screen and its top-bar menu. onCreate inflates the view
 * binding and wires three top-level destinations to both the action bar and the bottom bar through
 * one NavController. It then registers a MenuProvider whose handler opens a Bible version picker,
 * a share chooser or an about bottom sheet. The version picker writes the chosen index into the
 * static AABUtility.selected_bible_version and also into the settings database, so the in-memory
 * choice and the stored one change together. Book naming is initialized last through
 * AABUtility.initializeBooksNaming.
 */
package com.bridevik.bibleversequiz;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bridevik.bibleversequiz.databinding.ActivityMainBinding;
import com.bridevik.bibleversequiz.helper.AABUtility;
import com.bridevik.bibleversequiz.helper.BibleQuizSetting;
import com.bridevik.bibleversequiz.helper.SQLiteHelperSetting;

public class MainActivity extends AppCompatActivity {

    /**
     * Generated view binding for the main layout; its root becomes the content view, and its
     * navView field is the bar handed to NavigationUI.
     */
    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        BottomNavigationView navView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_notifications)
                .build();
        // The nav host is looked up by id inside the activity's views, so this must come after
        // setContentView or no controller can be found.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
        // Ties the action bar title and up arrow to the current destination; the three top-level
        // ids get no up arrow.
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(binding.navView, navController);

        // Registered through the activity, so the menu is tied to the activity's lifecycle rather
        // than to any one fragment.
        addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                menuInflater.inflate(R.menu.quzi_bible_language_menu,menu);

            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                // Handled ids return true at the end; any other id returns false so that other
                // handlers, such as the up button, still get it.
                if (menuItem.getItemId() == R.id.change_version){
                    displayEnglishBibleAlternatives();
                }else if (menuItem.getItemId() == R.id.menu_share){
                    // Any exception while building or launching the chooser shows a short toast
                    // instead of crashing the activity.
                    try {
                        // Here i have used Intent for sending
                        // data to other application
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");

                        // Adding Subject to the Intent
                        intent.putExtra(
                                Intent.EXTRA_SUBJECT,
                                "Bible Verse Quiz");

                        // Adding text to the Intent
                        intent.putExtra(
                                Intent.EXTRA_TEXT,
                                "\n"
                                        + "Let me recommend you this application" + "\n"
                                        + "\n"
                                        + "https://play.google.com/store/apps/details?id=com.bridevik.bibleversequiz"
                                        + "\n"
                                        + "\n");

                        // Starting Intent using
                        // startActivity()
                        startActivity(Intent.createChooser(intent, "Choose one"));
                    }
                    catch (Exception e) {
                        Toast.makeText(MainActivity.this, "Can't share app!", Toast.LENGTH_SHORT).show();
                    }
                }else if (menuItem.getItemId() == R.id.menu_about){
                    BottomSheetAboutDialog bottomSheetDialog = new BottomSheetAboutDialog();
                    // showNow commits the fragment transaction at once rather than queueing it;
                    // the tag names the sheet in the fragment manager.
                    bottomSheetDialog.showNow(getSupportFragmentManager(), "Modal Bottom Sheet");
                }else {
                    return false;
                }
                return true;
            }
        });

        // Runs on every creation, including recreation after a configuration change.
        AABUtility.initializeBooksNaming(MainActivity.this);
    }

    /**
     * The position of each label is the value that gets stored: 0 is Amharic, 4 is KJV and 7 is
     * YLT, so reordering this array changes what saved settings mean.
     */
    void displayEnglishBibleAlternatives(){
        CharSequence[] options = {"Amharic","ASV- American Standard Version","BBE- Bible in Basic English", "DBY- Darby Bible", "KJV- King James Version",
                "WBT- Webster Bible Translation","WEB- World English Bible","YLT- Young's Literal Translation"};

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Choose version");

        // The pre-checked row comes from the static field. Tapping "KJV- King James Version" gives
        // which = 4, and that value is written both to memory and to the settings table.
        alertDialog.setSingleChoiceItems(options, AABUtility.selected_bible_version, (dialog, which) -> {
            AABUtility.selected_bible_version = which;
            SQLiteHelperSetting sqLiteHelperSetting = new SQLiteHelperSetting(MainActivity.this);

            BibleQuizSetting bibleQuizSetting = new BibleQuizSetting();
            // Every choice is written as a record with id 0 and the zero-based index as its value.
            bibleQuizSetting.setId(0);
            bibleQuizSetting.setValue(which);
            sqLiteHelperSetting.insertNewSettingRecord(bibleQuizSetting);

            // Dismissing inside the click handler makes a single tap both select and close; there
            // is no confirm button.
            dialog.dismiss();
        });
        alertDialog.show();
    }
    /**
     * Nested as a public static class so the fragment manager can recreate the sheet without an
     * outer activity instance.
     */
    public static class BottomSheetAboutDialog extends BottomSheetDialogFragment {
        TextView textViewDivider1;
        TextView textViewDivider2;
        TextView textViewDivider3;
        TextView textViewName;
        TextView textViewInfo;
        TextView textViewAboutDeveloperTitle;
        TextView textViewAboutContactOfDeveloper;
        TextView textViewVerse;


        @Override
        public View onCreateView(@NonNull LayoutInflater inflater,
                                 ViewGroup container,
                                 Bundle savedInstanceState) {
            // attachToRoot is false because the fragment attaches the returned view itself.
            View view = inflater.inflate(R.layout.about_developers,
                    container,
                    false);

            // initialize views here
            LinearLayout linearLayout = view.findViewById(R.id.linear_layout_about_developers_parent);

            textViewDivider1 = view.findViewById(R.id.text_view_divider_1);
            textViewDivider2 = view.findViewById(R.id.text_view_divider_2);
            textViewDivider3 = view.findViewById(R.id.text_view_divider_3);
            TextView tv = view.findViewById(R.id.activity_main_link);
            // Link spans in this text only react to taps once a LinkMovementMethod is set; without
            // it they render but do nothing.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            textViewName = view.findViewById((R.id.text_view_about_contact_name));
            textViewInfo = view.findViewById((R.id.text_view_about_thanks_description));
            textViewAboutDeveloperTitle = view.findViewById(R.id.text_view_about_title);
            textViewAboutContactOfDeveloper = view.findViewById(R.id.text_view_about_contact_of_developer);

            return view;
        }
    }

}
