/*
 * Runs a multiple-choice quiz that shows a verse with four choices and ends after 20 confirmed
 * answers. onCreate wires the views and listeners and starts the first fetch.
 * fetchQuestionBackground runs getRandomQuestion on a worker thread, which draws from the Amharic
 * or the English database, skips repeats and short verses, and appends the draw to the history.
 * The main thread then fills the views with it. Confirm scores the current question, Next and
 * Previous walk the history, and the filter dialog resets everything and stores the choice; all of
 * these share the static question, triedQuestions, currentIndex and the counters.
 */
package com.bridevik.bibleversequiz;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.view.MenuProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bridevik.bibleversequiz.helper.AABUtility;
import com.bridevik.bibleversequiz.helper.AmharicBibleDatabaseAccess;
import com.bridevik.bibleversequiz.helper.BibleQuizSetting;
import com.bridevik.bibleversequiz.helper.EnglishBibleDatabaseAccess;
import com.bridevik.bibleversequiz.helper.Question;
import com.bridevik.bibleversequiz.helper.RandomQuizHistory;
import com.bridevik.bibleversequiz.helper.SQLiteHelperFoRandomQuizHistory;
import com.bridevik.bibleversequiz.helper.SQLiteHelperSetting;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

public class RandomQuizActivity extends AppCompatActivity {
    /**
     * The question on screen. Both getRandomQuestion, on the worker thread, and setQuestionToView
     * assign it, and the listeners and getAnswerRadioButtonPosition read it. Being static, it is
     * shared by every instance of this activity.
     */
    private static Question question;
    /**
     * Every drawn question in draw order, including ones skipped by the empty-choice path. It is
     * the list Next and Previous walk and the list alreadyAsked checks for repeats; only the
     * filter dialog clears it.
     */
    private final List<Question> triedQuestions = new ArrayList<>();
    /**
     * When the count of confirmed answers reaches this number, the result dialog opens. It is also
     * the denominator in the "n/20" counter.
     */
    private final int totalMaximumQuestions = 20;
    private TextView textViewCorrectAnswer;
    private TextView textViewYourAnswer;
    private CardView cardViewAnswerBoard;
    private RadioButton radioButtonA;
    private RadioButton radioButtonB;
    private RadioButton radioButtonC;
    private RadioButton radioButtonD;
    private TextView textViewAnswer;
    private Button buttonConfirmAnswer;
    private ScrollView scrollView;
    private TextView textViewCorrectAnswers;
    private TextView textViewWrongAnswers;
    private TextView textViewAllAnswers;
    private int totalWrongAnswer = 0;
    private int totalCorrectAnswer = 0;
    /**
     * Counts confirmed answers, not drawn questions, so a question that is fetched and then
     * skipped does not advance it.
     */
    private int totalAskedQuestions = 0;
    /**
     * Index of the shown question in triedQuestions. getRandomQuestion sets it to the last index,
     * and Next and Previous step it by one.
     */
    private int currentIndex = 0;

    /**
     * Maps a stored choice position to its letter; 0 to 2 give A to C, and any other value,
     * negative ones too, gives D.
     */
    private String intToString(int position) {
        if (position == 0) {
            return "A";
        } else if (position == 1) {
            return "B";
        } else if (position == 2) {
            return "C";
        } else {
            return "D";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random_quiz);

        // Only the filter item is handled here; returning false for other items lets the
        // activity's other menu handling process them.
        addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                menuInflater.inflate(R.menu.quzi_filter_bible, menu);
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.filter_bible) {
                    filterBible();
                    return true;
                } else {
                    return false;
                }
            }
        });

        setTitle("Random Quiz");
        // getSupportActionBar returns null when the theme has no action bar, hence the check.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        FloatingActionButton fabPrevious = findViewById(R.id.fab_previous);
        FloatingActionButton fabNext = findViewById(R.id.fab_next);
        cardViewAnswerBoard = findViewById(R.id.card_view_answer_board);
        textViewYourAnswer = findViewById(R.id.text_view_your_choice);
        textViewCorrectAnswer = findViewById(R.id.text_view_correct_answer);
        radioButtonA = findViewById(R.id.radio_button_a);
        radioButtonB = findViewById(R.id.radio_button_b);
        radioButtonC = findViewById(R.id.radio_button_c);
        radioButtonD = findViewById(R.id.radio_button_d);
        textViewAnswer = findViewById(R.id.text_view_answer);
        buttonConfirmAnswer = findViewById(R.id.button_confirm_answer);
        scrollView = findViewById(R.id.scroll_view_quiz_parent);
        textViewCorrectAnswers = findViewById(R.id.text_view_correct_count);
        textViewWrongAnswers = findViewById(R.id.text_view_wrong_count);
        textViewAllAnswers = findViewById(R.id.text_view_all_count);

        // Shows the starting counter "0/20" before any question has loaded.
        textViewAllAnswers.setText("0/" + totalMaximumQuestions);

        fetchQuestionBackground();

        buttonConfirmAnswer.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onClick(View view) {
                // A question can be scored only once; its stored position stays as first
                // confirmed.
                if (question.isAnswered()) {
                    Toast.makeText(RandomQuizActivity.this, "You can't change answer!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // fetchQuestion checks A on every load and getSelectedRadioButton falls back to D,
                // so some choice's text is always returned; it is empty only when that choice's
                // text is empty.
                String selectedText = getSelectedRadioButtonText();

                if (!TextUtils.isEmpty(selectedText)) {
                    // The answer is matched against the whole choice text, ignoring case, not
                    // against a letter.
                    if (question.getAnswer().equalsIgnoreCase(selectedText)) {

                        totalCorrectAnswer++;
                        textViewYourAnswer.setTextColor(Color.parseColor("#198754"));
                    }
                    else {
                        textViewYourAnswer.setTextColor(Color.parseColor("#FF4444"));
                        totalWrongAnswer++;
                    }
                    // Both letters come from text matching, so a choice text that matches no
                    // button shows as D.
                    textViewYourAnswer.setText("Your Choice : " + getRadioButtonLetter(selectedText));
                    textViewCorrectAnswer.setText("Correct Answer : " + getRadioButtonLetter(question.getAnswer()));
                    cardViewAnswerBoard.setVisibility(View.VISIBLE);
                    // Posting queues the scroll to run after this click handler returns, not
                    // immediately.
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.smoothScrollTo(0, scrollView.getHeight());
                        }
                    });

                    question.setAnswered(true);
                    // Stores the position (0 to 3) rather than the text, so later Next and
                    // Previous can re-check that radio button and rebuild the letter with
                    // intToString.
                    question.setUserAnswer(getSelectedRadioButtonPosition());

                    // Example: after 7 correct and 3 wrong confirmations the counter reads
                    // "10/20".
                    totalAskedQuestions++;
                    textViewCorrectAnswers.setText(String.valueOf(totalCorrectAnswer));
                    textViewWrongAnswers.setText(String.valueOf(totalWrongAnswer));
                    textViewAllAnswers.setText(MessageFormat.format("{0}/{1}", totalAskedQuestions, totalMaximumQuestions));

                    // Equality works because each question is confirmed at most once and the
                    // counter resets only in the filter dialog, so it passes 20 only by hitting
                    // it.
                    if (totalAskedQuestions == totalMaximumQuestions) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(RandomQuizActivity.this);
                        builder.setTitle("Quiz Result");
                        builder.setMessage(MessageFormat.format("Quiz completed successfully. Your quiz result is ({0}/{1})", totalCorrectAnswer, totalMaximumQuestions));
                        // The history record is written only when Close is pressed, then the
                        // activity finishes. The date is stored as month name, two-digit day and
                        // four-digit year in US locale.
                        builder.setPositiveButton("Close", (dialogInterface, i) -> {
                            RandomQuizHistory randomQuizHistory = new RandomQuizHistory();
                            String mDate = new SimpleDateFormat("MMMM dd, yyyy", Locale.US).format(System.currentTimeMillis());
                            randomQuizHistory.setResult(totalCorrectAnswer);
                            randomQuizHistory.setOutOf(totalMaximumQuestions);
                            randomQuizHistory.setDate(mDate);
                            SQLiteHelperFoRandomQuizHistory sqLiteHelperFoRandomQuizHistory = new
                                    SQLiteHelperFoRandomQuizHistory(RandomQuizActivity.this);
                            sqLiteHelperFoRandomQuizHistory.insertNewQuizHistoryRecord(randomQuizHistory);
                            finish();

                        });
                        // Not cancelable, so back or an outside tap cannot skip saving the result.
                        builder.setCancelable(false);
                        builder.show();
                    }

                } else {
                    // When the selected choice is empty, the question is left unanswered in the
                    // history and a new one is drawn in its place.
                    fetchQuestionBackground();
                }

            }
        });

        fabNext.setOnClickListener(view -> {

            if (question.isAnswered()) {

                // At the newest entry a new question is fetched; otherwise Next moves forward
                // through questions already drawn.
                if ((triedQuestions.size() - 1) == currentIndex) {
                    fetchQuestionBackground();
                } else {

                    question = triedQuestions.get(++currentIndex);
                    setQuestionToView(question);
                    if (question.isAnswered()) {

                        // The colour and the letter beside it both come from the full-text
                        // match of the choices.
                        if (question.getUserAnswer() == getAnswerRadioButtonPosition()) {
                            textViewYourAnswer.setTextColor(Color.parseColor("#198754"));
                        } else {
                            textViewYourAnswer.setTextColor(Color.parseColor("#FF4444"));
                        }
                        textViewYourAnswer.setText("Your Choice : " + intToString(question.getUserAnswer()));
                        textViewCorrectAnswer.setText("Correct Answer : " + getRadioButtonLetter(question.getAnswer()));
                        cardViewAnswerBoard.setVisibility(View.VISIBLE);
                    } else {
                        // An unanswered entry is reached when the user stepped back with Previous
                        // before confirming, or when the empty-choice path skipped it.
                        cardViewAnswerBoard.setVisibility(View.INVISIBLE);

                    }
                }

            } else {
                Toast.makeText(this, "Please confirm your answer first!", Toast.LENGTH_SHORT).show();
            }


        });
        fabPrevious.setOnClickListener(view -> {
            // Previous needs no confirmed answer and stops at the first entry.
            if (triedQuestions.size() == 0 || currentIndex <= 0) {
                return;
            }
            question = triedQuestions.get(--currentIndex);
            setQuestionToView(question);
            if (question.isAnswered()) {

                // Example: stored position 2 with the answer text equal to choice C's text gives
                // position 2, so the text turns green.
                if (question.getUserAnswer() == getAnswerRadioButtonPosition()) {
                    textViewYourAnswer.setTextColor(Color.parseColor("#198754"));
                } else {
                    textViewYourAnswer.setTextColor(Color.parseColor("#FF4444"));
                }
                textViewYourAnswer.setText("Your Choice : " + intToString(question.getUserAnswer()));
                textViewCorrectAnswer.setText("Correct Answer : " + getRadioButtonLetter(question.getAnswer()));
                cardViewAnswerBoard.setVisibility(View.VISIBLE);
            } else {
                cardViewAnswerBoard.setVisibility(View.INVISIBLE);
            }
        });


    }

    /**
     * Shows the three scope choices, with the current AABUtility.selectedFilterVersion
     * pre-selected, and restarts the quiz on a pick.
     */
    void filterBible() {
        CharSequence[] items = new CharSequence[]{"All", "Old Testament", "New Testament"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose book");

        // The chosen index, 0 to 2, becomes both the filter passed to getRandomQuestion and the
        // stored setting value.
        builder.setSingleChoiceItems(items, AABUtility.selectedFilterVersion, (dialog, selectedVersion) -> {
            AABUtility.selectedFilterVersion = selectedVersion;

            dialog.dismiss();
            // Clearing the history before fetching means earlier draws are no longer excluded by
            // alreadyAsked and the score starts again from 0/20.
            triedQuestions.clear();
            totalAskedQuestions = 0;
            totalCorrectAnswer = 0;
            totalWrongAnswer = 0;
            currentIndex = 0;
            textViewCorrectAnswers.setText(String.valueOf(totalCorrectAnswer));
            textViewWrongAnswers.setText(String.valueOf(totalWrongAnswer));
            textViewAllAnswers.setText(MessageFormat.format("{0}/{1}", totalAskedQuestions, totalMaximumQuestions));

            fetchQuestionBackground();
            // The setting is saved under id 1, after the new fetch has started on the worker
            // thread.
            SQLiteHelperSetting sqLiteHelperSetting = new SQLiteHelperSetting(this);
            BibleQuizSetting bibleQuizSetting = new BibleQuizSetting();
            bibleQuizSetting.setId(1);
            bibleQuizSetting.setValue(selectedVersion);
            sqLiteHelperSetting.insertNewSettingRecord(bibleQuizSetting);
        });
        builder.show();
    }

    /**
     * Falls back to D when none of A to C is checked, including when nothing is checked.
     */
    private RadioButton getSelectedRadioButton() {
        if (radioButtonA.isChecked()) {
            return radioButtonA;
        } else if (radioButtonB.isChecked()) {
            return radioButtonB;
        } else if (radioButtonC.isChecked()) {
            return radioButtonC;
        } else {
            return radioButtonD;
        }
    }

    /**
     * Uses the same order and D fallback as getSelectedRadioButton, so the stored position matches
     * the text that was scored.
     */
    private int getSelectedRadioButtonPosition() {
        if (radioButtonA.isChecked()) {
            return 0;
        } else if (radioButtonB.isChecked()) {
            return 1;
        } else if (radioButtonC.isChecked()) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Whole-text, case-insensitive equality; a null answer throws a NullPointerException here.
     */
    private boolean checkRadioButton(RadioButton radioButton, String answer) {
        return answer.equalsIgnoreCase(radioButton.getText().toString());
    }

    /**
     * Returns the first button whose text matches the answer, in order A to D, with D when none
     * match.
     */
    private RadioButton getCorrectRadioButton(String answer) {
        if (checkRadioButton(radioButtonA, answer)) {
            return radioButtonA;
        } else if (checkRadioButton(radioButtonB, answer)) {
            return radioButtonB;
        } else if (checkRadioButton(radioButtonC, answer)) {
            return radioButtonC;
        } else {
            return radioButtonD;
        }
    }

    /**
     * Same search as getCorrectRadioButton but yields the letter; two choices with the same text
     * give the earlier letter.
     */
    private String getRadioButtonLetter(String answer) {
        if (checkRadioButton(radioButtonA, answer)) {
            return "A";
        } else if (checkRadioButton(radioButtonB, answer)) {
            return "B";
        } else if (checkRadioButton(radioButtonC, answer)) {
            return "C";
        } else {
            return "D";
        }
    }

    private String getSelectedRadioButtonText() {
        return getSelectedRadioButton().getText().toString();
    }

    private void fetchQuestionBackground() {
        // Each call makes a new single-thread executor, shut down once its one task is done. The
        // database read runs off the main thread, and the result is handed back through the
        // main-looper handler because views may only be touched there.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Bound to the main looper, so the posted block runs on the UI thread whatever thread
        // posts it.
        Handler handler = new Handler(Looper.getMainLooper());

        // Shown before the task starts and dismissed only in the posted block, after the views are
        // filled.
        ProgressDialog progressDialog = ProgressDialog.show(this, "Loading", "Preparing question");

        // This local holder shadows the static field of the same name; the static field itself is
        // assigned inside getRandomQuestion.
        AtomicReference<Question> question = new AtomicReference<>();

        executor.execute(() -> {
            question.set(getRandomQuestion(AABUtility.selectedFilterVersion));
            handler.post(() -> {
                fetchQuestion(question.get());
                progressDialog.dismiss();
            });

        });
        executor.shutdown();

    }

    private void fetchQuestion(Question question) {
        radioButtonA.setText(question.getChoiceA());
        radioButtonB.setText(question.getChoiceB());
        radioButtonC.setText(question.getChoiceC());
        radioButtonD.setText(question.getChoiceD());
        // Every new question starts with A checked, so Confirm always has a selection.
        radioButtonA.setChecked(true);
        // The answer text is written into its view while the answer board is hidden.
        textViewAnswer.setText(question.getAnswer());
        cardViewAnswerBoard.setVisibility(View.INVISIBLE);

        TextView textView = findViewById(R.id.text_view_main_verse);
        textView.setText(question.getQuestionVerse().getVerse());
    }

    /**
     * Same mapping as intToString but to the button, used to re-check a stored answer.
     */
    private RadioButton getRadioButtonByPosition(int position) {
        if (position == 0) {
            return radioButtonA;
        } else if (position == 1) {
            return radioButtonB;
        } else if (position == 2) {
            return radioButtonC;
        } else {
            return radioButtonD;
        }
    }

    /**
     * Updates the static field, then the views; radio buttons are re-checked only for answered
     * questions, and the answer board is left to the caller.
     */
    private void setQuestionToView(Question question) {
        RandomQuizActivity.question = question;
        if (RandomQuizActivity.question.isAnswered()) {
            getRadioButtonByPosition(question.getUserAnswer()).setChecked(true);
        }

        TextView textView = findViewById(R.id.text_view_main_verse);
        textView.setText(question.getQuestionVerse().getVerse());
        radioButtonA.setText(question.getChoiceA());
        radioButtonB.setText(question.getChoiceB());
        radioButtonC.setText(question.getChoiceC());
        radioButtonD.setText(question.getChoiceD());
    }

    // Picks a new question into the shared static field and records it as the current one
    private Question getRandomQuestion(int version) {
        // The table comes from the selected Bible version, while the version argument is the
        // Old/New Testament filter passed to both database calls.
        String tableName = getTableName(AABUtility.selected_bible_version);
        // Table "words" is index 0 of getTableName and is read through the Amharic accessor; every
        // other table goes through the English one.
        if (tableName.equalsIgnoreCase("words")) {
            AmharicBibleDatabaseAccess access = AmharicBibleDatabaseAccess.getInstance(this);
            access.open();
            question = access.getAmharicRandomQuestionForRandomQuiz(version);
            // A draw is repeated while its id was already tried or its verse is empty or 20
            // characters or shorter.
            while (alreadyAsked(question.getId())
                    || TextUtils.isEmpty(question.getQuestionVerse().getVerse())
                    || question.getQuestionVerse().getVerse().length() <= 20) {
                question = access.getAmharicRandomQuestionForRandomQuiz(version);
            }

        } else {
            EnglishBibleDatabaseAccess access = EnglishBibleDatabaseAccess.getInstance(this);
            access.open();
            // The English query also takes the table name, since one accessor serves all seven
            // English tables.
            question = access.getEnglishRandomQuestionForRandomQuiz(tableName, version);
            while (alreadyAsked(question.getId())
                    || TextUtils.isEmpty(question.getQuestionVerse().getVerse())
                    || question.getQuestionVerse().getVerse().length() <= 20) {
                question = access.getEnglishRandomQuestionForRandomQuiz(tableName, version);
            }
        }
        // Runs on the worker thread; the new draw goes to the end of the history and becomes the
        // current index.
        triedQuestions.add(question);
        currentIndex = triedQuestions.size() - 1;

        Log.e("Gennn", question.toString());
        Log.e("BabiQuestion=", question.toString());
        return question;

    }

    /**
     * Example: version 4 gives "t_kjv". An index outside 0 to 7 throws
     * ArrayIndexOutOfBoundsException.
     */
    String getTableName(int bible_version) {
        String[] tableNames = {"words", "t_asv", "t_bbe", "t_dby", "t_kjv", "t_wbt", "t_web", "t_ylt"};
        return tableNames[bible_version];
    }

    /**
     * Linear scan by id over the whole history since the last filter reset, so every question seen
     * in this session is excluded, answered or not.
     */
    boolean alreadyAsked(int id) {
        for (Question question : triedQuestions) {
            if (question.getId() == id) {
                return true;
            }
        }
        return false;
    }

    // Compares the whole text of each choice with the answer, as Confirm and
    // getRadioButtonLetter do
    private int getAnswerRadioButtonPosition() {
        if (checkRadioButton(radioButtonA, question.getAnswer())) {
            return 0;
        }

        if (checkRadioButton(radioButtonB, question.getAnswer())) {
            return 1;
        }

        if (checkRadioButton(radioButtonC, question.getAnswer())) {
            return 2;
        }

        // D is the fallback, as in the other lookups, so a question whose answer matches no choice
        // is treated as answer D.
        return 3;

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Back handling runs first, and the superclass result is what this method returns.
        onBackPressed();
        return super.onSupportNavigateUp();
    }


}
