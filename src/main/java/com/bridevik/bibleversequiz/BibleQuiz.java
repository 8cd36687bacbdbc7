/*
 * Runs a multiple-choice quiz that shows a verse from one book and asks the player which of
 * several locations in that book it comes from, in four modes offering three, six, four or six
 * choices. onCreate reads the book, mode and quiz length from the launching intent, then
 * fetchQuestionBackground draws a verse not yet asked on a worker thread through getRandomQuestion
 * and hands the resulting Question back to the main thread, where fetchQuestion fills the radio
 * buttons. Every fetched Question is appended to triedQuestions, and the static question field
 * tracks the one on screen. The confirm button scores that question, while the next and previous
 * buttons walk the list by currentIndex through setQuestionToView. When the confirmed count
 * reaches the requested length, a dialog reports the score, and its Close button stores the score
 * through SQLiteHelperForQuizResultAverage and finishes the activity.
 */
package com.bridevik.bibleversequiz;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bridevik.bibleversequiz.helper.AABUtility;
import com.bridevik.bibleversequiz.helper.AmharicBibleDatabaseAccess;
import com.bridevik.bibleversequiz.helper.EnglishBibleDatabaseAccess;
import com.bridevik.bibleversequiz.helper.Question;
import com.bridevik.bibleversequiz.helper.QuizAverage;
import com.bridevik.bibleversequiz.helper.SQLiteHelperForQuizResultAverage;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

public class BibleQuiz extends AppCompatActivity {
    private String englishBookName;
    private String amharicBookName;
    /**
     * Prefixed to every choice label; onCreate takes it from the Amharic or the English extra
     * according to the selected version.
     */
    private String currentBookName;
    /**
     * Expected to be "Easy", "Medium", "Moderate" or "Hard", always compared ignoring case; it
     * decides which database query runs, how many choices show and how labels are built.
     */
    private String quizMode;
    /**
     * Falls back to -1 when the launching intent has no "BookNumber" extra; it is used for the id
     * lookup and is stored with the result.
     */
    private int bookNumber;
    /**
     * Every Question fetched this session, in fetch order; alreadyAsked scans it to avoid repeats,
     * and both navigation buttons index into it.
     */
    private final List<Question> triedQuestions = new ArrayList<>();
    /**
     * Position in triedQuestions of the question on screen; getRandomQuestion moves it to the last
     * entry, and the fabs step it by one.
     */
    private int currentIndex = 0;
    private RadioButton radioButtonA, radioButtonB, radioButtonC, radioButtonD, radioButtonE, radioButtonF;
    private TextView textViewAnswer, textViewCorrectAnswer, textViewYourAnswer, textViewCorrectAnswers, textViewWrongAnswers, textViewAllAnswers;
    private int totalWrongAnswer = 0;
    private int totalCorrectAnswer = 0;
    /**
     * Counts only first confirmations, so it always equals totalCorrectAnswer plus
     * totalWrongAnswer.
     */
    private int totalAskedQuestions = 0;
    /**
     * Quiz length taken from the "VerseCount" extra, 5 when absent; the result dialog opens when
     * totalAskedQuestions reaches exactly this value.
     */
    private int totalMaximumQuestions = 0;
    private Button buttonConfirmAnswer;
    private CardView cardViewAnswerBoard;
    private ScrollView scrollView;

    /**
     * Turns a stored choice position into its letter: 0 gives "A" through 4 gives "E", and 5 or
     * any other value, negatives included, gives "F". Used to show the saved pick when a question
     * is revisited.
     */
    private String intToString(int choice) {
        if (choice == 0) {
            return "A";
        } else if (choice == 1) {
            return "B";
        } else if (choice == 2) {
            return "C";
        } else if (choice == 3) {
            return "D";
        } else if (choice == 4) {
            return "E";
        }
        return "F";
    }

    /**
     * The question every handler acts on. getRandomQuestion assigns it on the worker thread and
     * setQuestionToView on the main thread during navigation; being static, it belongs to the
     * class rather than to one activity instance.
     */
    private static Question question;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible_quiz);
        setTitle("Quiz");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        final FloatingActionButton fabPrevious = findViewById(R.id.fab_previous);
        final FloatingActionButton fabNext = findViewById(R.id.fab_next);
        cardViewAnswerBoard = findViewById(R.id.card_view_answer_board);
        textViewYourAnswer = findViewById(R.id.text_view_your_choice);
        textViewCorrectAnswer = findViewById(R.id.text_view_correct_answer);
        radioButtonA = findViewById(R.id.radio_button_a);
        radioButtonB = findViewById(R.id.radio_button_b);
        radioButtonC = findViewById(R.id.radio_button_c);
        radioButtonD = findViewById(R.id.radio_button_d);
        radioButtonE = findViewById(R.id.radio_button_e);
        radioButtonF = findViewById(R.id.radio_button_f);
        textViewAnswer = findViewById(R.id.text_view_answer);
        buttonConfirmAnswer = findViewById(R.id.button_confirm_answer);
        scrollView = findViewById(R.id.scroll_view_quiz_parent);
        textViewCorrectAnswers = findViewById(R.id.text_view_correct_count);
        textViewWrongAnswers = findViewById(R.id.text_view_wrong_count);
        textViewAllAnswers = findViewById(R.id.text_view_all_count);

        englishBookName = getIntent().getStringExtra("EnglishBookName");
        amharicBookName = getIntent().getStringExtra("AmharicBookName");
        quizMode = getIntent().getStringExtra("QuizMode");
        bookNumber = getIntent().getIntExtra("BookNumber", -1);
        // Version 0 is the Amharic source, the same index that getTableName maps to "words".
        if (AABUtility.selected_bible_version == 0) {
            currentBookName = amharicBookName;
        } else {
            currentBookName = englishBookName;
        }
        totalMaximumQuestions = getIntent().getIntExtra("VerseCount", 5);
        // Starts the progress counter at zero, for example "0/5" when no count was passed.
        textViewAllAnswers.setText("0/" + totalMaximumQuestions);
        // Loads the first question asynchronously; the listeners below are attached immediately,
        // while the progress dialog covers the screen until the question arrives.
        fetchQuestionBackground();


        buttonConfirmAnswer.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                // A confirmed question is locked, so its stored pick and the counters cannot
                // change, even when it is revisited through the fabs.
                if (question.isAnswered()) {
                    Toast.makeText(BibleQuiz.this, "You can't change answer!", Toast.LENGTH_SHORT).show();
                } else {
                    String selectedRadio = getSelectedRadioButtonText();
                    if (!TextUtils.isEmpty(selectedRadio)) {

                        // Only the last space-separated token of the label is compared, and that
                        // token is the choice value. For example, "Genesis Chapter 12" yields
                        // "12", so a multi-word book name does not disturb the match.
                        String finalAnswer = selectedRadio.substring(selectedRadio.lastIndexOf(" ") + 1);
                        // Matching ignores case, just as checkRadioButton and
                        // getAnswerRadioButtonPosition do, so the score and the later green or red
                        // marking agree.
                        if (question.getAnswer().equalsIgnoreCase(finalAnswer)) {
                            totalCorrectAnswer++;
                            textViewYourAnswer.setTextColor(Color.parseColor("#198754"));

                        } else {
                            textViewYourAnswer.setTextColor(Color.parseColor("#FF4444"));
                            totalWrongAnswer++;
                        }
                        // getRadioButtonLetter searches the labels for the token, so the letter
                        // comes from the buttons' current text rather than from the checked
                        // position.
                        textViewYourAnswer.setText("Your Choice : " + getRadioButtonLetter(finalAnswer));
                        textViewCorrectAnswer.setText("Correct Answer : " + getRadioButtonLetter(question.getAnswer()));
                        cardViewAnswerBoard.setVisibility(View.VISIBLE);

                        // Posting defers the scroll to a later pass of the main loop, after this
                        // handler returns and the now-visible answer board can be measured.
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.smoothScrollTo(0, scrollView.getHeight());
                            }
                        });

                        // The answered flag and the chosen position are saved on the Question
                        // itself, which lets setQuestionToView restore the checked button when the
                        // question is revisited.
                        question.setAnswered(true);
                        question.setUserAnswer(getSelectedRadioButtonPosition());
                        // Incremented only on a first confirmation, so each question counts once.
                        // With 5 requested, the fifth confirmation shows "5/5" and opens the
                        // dialog.
                        totalAskedQuestions++;
                        textViewCorrectAnswers.setText(String.valueOf(totalCorrectAnswer));
                        textViewWrongAnswers.setText(String.valueOf(totalWrongAnswer));
                        textViewAllAnswers.setText(MessageFormat.format("{0}/{1}", totalAskedQuestions, totalMaximumQuestions));

                        // The dialog is made non-cancelable, so Close is the only way out, and
                        // Close both saves and finishes.
                        if (totalAskedQuestions == totalMaximumQuestions) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(BibleQuiz.this);
                            alertDialogBuilder.setTitle("Quiz Result");
                            alertDialogBuilder.setMessage(MessageFormat.format("Quiz completed successfully. Your quiz result is ({0}/{1})", totalCorrectAnswer, totalMaximumQuestions));
                            alertDialogBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    SQLiteHelperForQuizResultAverage sqLiteHelperForQuizResultAverage = new SQLiteHelperForQuizResultAverage(BibleQuiz.this);
                                    QuizAverage quizAverage = new QuizAverage();
                                    // The mode is stored as a number: Easy 0, Medium 1, Moderate
                                    // 2, and anything else, Hard included, 3.
                                    if (quizMode.equalsIgnoreCase("Easy")) {
                                        quizAverage.setQuizMode(0);
                                    } else if (quizMode.equalsIgnoreCase("Medium")) {
                                        quizAverage.setQuizMode(1);
                                    } else if (quizMode.equalsIgnoreCase("Moderate")) {
                                        quizAverage.setQuizMode(2);
                                    } else {
                                        quizAverage.setQuizMode(3);
                                    }
                                    quizAverage.setBookId(bookNumber);
                                    // The stored value is the raw count of correct answers, for
                                    // example 4 for a 4/5 run, not a ratio.
                                    quizAverage.setAverageResult(totalCorrectAnswer);
                                    // bookNumber goes in twice: once on the record through
                                    // setBookId and once as a separate argument.
                                    sqLiteHelperForQuizResultAverage.insertNewQuizResultRecord(quizAverage, bookNumber);
                                    BibleQuiz.this.finish();
                                }
                            });
                            alertDialogBuilder.setCancelable(false);
                            alertDialogBuilder.show();
                        }
                    } else {
                        // A selected label with empty text counts as no answer and loads a fresh
                        // question instead of scoring.
                        fetchQuestionBackground();
                    }
                }
            }
        });
        // Moving forward requires the current question to be confirmed. At the newest entry it
        // fetches a new question; otherwise it steps through already-fetched ones and rebuilds the
        // answer board from the stored pick.
        fabNext.setOnClickListener(view -> {
            if (question.isAnswered()) {
                // The size minus one equals currentIndex only when the view shows the latest
                // fetched question.
                if (triedQuestions.size() - 1 == currentIndex) {
                    fetchQuestionBackground();
                } else {
                    currentIndex++;
                    setQuestionToView(triedQuestions.get(currentIndex));
                    // question now refers to the entry just shown, because setQuestionToView
                    // reassigned it. The stored pick turns green only if its position equals where
                    // getAnswerRadioButtonPosition finds the correct answer among the labels just
                    // set.
                    if (question.isAnswered()) {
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
                }
            } else {
                Toast.makeText(BibleQuiz.this, "Please confirm your answer first!", Toast.LENGTH_SHORT).show();
            }
        });
        // Needs no confirmation and does nothing at the first entry or with an empty list; it
        // rebuilds the board the same way forward navigation does.
        fabPrevious.setOnClickListener(view -> {
            if (triedQuestions.size() != 0) {
                if (currentIndex > 0) {
                    currentIndex--;
                    setQuestionToView(triedQuestions.get(currentIndex));
                    if (question.isAnswered()) {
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
                }
            }
        });

    }

    /**
     * Returns the first checked button in A to F order, falling through to F when none is checked,
     * so it never returns null.
     */
    private RadioButton getSelectedRadioButton() {
        if (radioButtonA.isChecked()) {
            return radioButtonA;
        } else if (radioButtonB.isChecked()) {
            return radioButtonB;
        } else if (radioButtonC.isChecked()) {
            return radioButtonC;
        } else if (radioButtonD.isChecked()) {
            return radioButtonD;
        } else if (radioButtonE.isChecked()) {
            return radioButtonE;
        } else {
            return radioButtonF;
        }
    }

    /**
     * Uses the same order as getSelectedRadioButton and returns 0 to 5, also 5 when nothing is
     * checked; intToString and getRadioButtonByPosition decode this value later.
     */
    private int getSelectedRadioButtonPosition() {
        if (radioButtonA.isChecked()) {
            return 0;
        } else if (radioButtonB.isChecked()) {
            return 1;
        } else if (radioButtonC.isChecked()) {
            return 2;
        } else if (radioButtonD.isChecked()) {
            return 3;
        } else if (radioButtonE.isChecked()) {
            return 4;
        } else {
            return 5;
        }
    }

    /**
     * True when the label's last space-separated token equals answer, ignoring case. A label with
     * no space is compared whole, because lastIndexOf returns -1 and the substring then starts at
     * 0.
     */
    private boolean checkRadioButton(@NonNull RadioButton radioButton, String answer) {
        return answer.equalsIgnoreCase(radioButton.getText().toString()
                .substring(radioButton.getText().toString().lastIndexOf(" ") + 1));
    }

    /**
     * Returns the first button, in A to F order, whose label token matches the answer, falling
     * back to F when none matches.
     */
    private RadioButton getCorrectRadioButton(String answer) {
        if (checkRadioButton(radioButtonA, answer)) {
            return radioButtonA;
        } else if (checkRadioButton(radioButtonB, answer)) {
            return radioButtonB;
        } else if (checkRadioButton(radioButtonC, answer)) {
            return radioButtonC;
        } else if (checkRadioButton(radioButtonD, answer)) {
            return radioButtonD;
        } else if (checkRadioButton(radioButtonE, answer)) {
            return radioButtonE;
        } else {
            return radioButtonF;
        }
    }

    /**
     * Works like getCorrectRadioButton but returns letters, so an answer that appears on no label
     * still reads as "F".
     */
    private String getRadioButtonLetter(String answer) {
        if (checkRadioButton(radioButtonA, answer)) {
            return "A";
        } else if (checkRadioButton(radioButtonB, answer)) {
            return "B";
        } else if (checkRadioButton(radioButtonC, answer)) {
            return "C";
        } else if (checkRadioButton(radioButtonD, answer)) {
            return "D";
        } else if (checkRadioButton(radioButtonE, answer)) {
            return "E";
        } else {
            return "F";
        }
    }

    private String getSelectedRadioButtonText() {
        return getSelectedRadioButton().getText().toString();
    }


    /**
     * The up arrow enabled in onCreate behaves like back before the super result is returned.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Each call builds its own single-thread executor, runs the database draw off the main thread
     * and posts the Question back through a main-looper Handler. The progress dialog is shown
     * before the task is submitted and dismissed inside the posted task, after the views are
     * filled. shutdown right after execute still lets the queued task run but accepts no more
     * work, so the thread ends with that task.
     */
    @SuppressLint("SetTextI18n")
    private void fetchQuestionBackground() {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        ProgressDialog progressDialog = ProgressDialog.show(this, "Loading", "Preparing question");
        // Carries the drawn Question from the worker thread to the runnable posted on the main
        // thread.
        AtomicReference<Question> questionAtomicReference = new AtomicReference<>();
        // All four recognised modes make the same call; getRandomQuestion itself chooses the query
        // by mode.
        executorService.execute(() -> {
            //Background work here
            if (quizMode.equalsIgnoreCase("Easy")) {
                questionAtomicReference.set(getRandomQuestion(quizMode));
            } else if (quizMode.equalsIgnoreCase("Medium")) {
                questionAtomicReference.set(getRandomQuestion(quizMode));
            } else if (quizMode.equalsIgnoreCase("Moderate")) {
                questionAtomicReference.set(getRandomQuestion(quizMode));
            } else if (quizMode.equalsIgnoreCase("Hard")) {
                questionAtomicReference.set(getRandomQuestion(quizMode));
            }
            handler.post(() -> {
                //UI Thread work here
                fetchQuestion(questionAtomicReference.get());
                progressDialog.dismiss();
            });
        });
        executorService.shutdown();
    }

    /**
     * Fills a newly drawn question into the views. Easy and Medium label choices as "book Chapter
     * value" and Moderate and Hard as "book value"; Easy hides D to F and Moderate hides E and F.
     * The parameter shadows the static field, but when called from fetchQuestionBackground both
     * refer to the same object, since getRandomQuestion assigns and returns it.
     */
    private void fetchQuestion(Question question) {
        if (quizMode.equalsIgnoreCase("Easy")) {
            radioButtonA.setText(currentBookName + " Chapter " + question.getChoiceA());
            radioButtonB.setText(currentBookName + " Chapter " + question.getChoiceB());
            radioButtonC.setText(currentBookName + " Chapter " + question.getChoiceC());
            radioButtonD.setVisibility(View.GONE);
            radioButtonE.setVisibility(View.GONE);
            radioButtonF.setVisibility(View.GONE);
        } else if (quizMode.equalsIgnoreCase("Medium")) {
            radioButtonA.setText(currentBookName + " Chapter " + question.getChoiceA());
            radioButtonB.setText(currentBookName + " Chapter " + question.getChoiceB());
            radioButtonC.setText(currentBookName + " Chapter " + question.getChoiceC());
            radioButtonD.setText(currentBookName + " Chapter " + question.getChoiceD());
            radioButtonE.setText(currentBookName + " Chapter " + question.getChoiceE());
            radioButtonF.setText(currentBookName + " Chapter " + question.getChoiceF());
        } else if (quizMode.equalsIgnoreCase("Moderate")) {
            radioButtonA.setText(currentBookName + " " + question.getChoiceA());
            radioButtonB.setText(currentBookName + " " + question.getChoiceB());
            radioButtonC.setText(currentBookName + " " + question.getChoiceC());
            radioButtonD.setText(currentBookName + " " + question.getChoiceD());
            radioButtonE.setVisibility(View.GONE);
            radioButtonF.setVisibility(View.GONE);
        } else if (quizMode.equalsIgnoreCase("Hard")) {
            radioButtonA.setText(currentBookName + " " + question.getChoiceA());
            radioButtonB.setText(currentBookName + " " + question.getChoiceB());
            radioButtonC.setText(currentBookName + " " + question.getChoiceC());
            radioButtonD.setText(currentBookName + " " + question.getChoiceD());
            radioButtonE.setText(currentBookName + " " + question.getChoiceE());
            radioButtonF.setText(currentBookName + " " + question.getChoiceF());
        }
        // A is pre-checked on every new question, so confirming without touching the options
        // answers A.
        radioButtonA.setChecked(true);
        textViewAnswer.setText(question.getAnswer());
        // Hiding the board clears the previous question's result before the new verse shows.
        cardViewAnswerBoard.setVisibility(View.INVISIBLE);
        ((TextView) findViewById(R.id.text_view_main_verse)).setText(question.getQuestionVerse().getVerse());
    }

    /**
     * Inverse of getSelectedRadioButtonPosition: 0 to 5 map to A to F, and any other value gives
     * F.
     */
    private RadioButton getRadioButtonByPosition(int position) {
        if (position == 0) {
            return radioButtonA;
        } else if (position == 1) {
            return radioButtonB;
        } else if (position == 2) {
            return radioButtonC;
        } else if (position == 3) {
            return radioButtonD;
        } else if (position == 4) {
            return radioButtonE;
        } else {
            return radioButtonF;
        }
    }

    /**
     * Redraws a question from triedQuestions and makes it the current one by assigning the static
     * field. An answered question gets its saved pick re-checked before the labels are rewritten;
     * an unanswered one keeps whatever button is checked. Unlike fetchQuestion, it neither
     * pre-checks A nor touches textViewAnswer or the answer board, so the callers handle the
     * board.
     */
    private void setQuestionToView(Question question) {
        BibleQuiz.question = question;
        if (question.isAnswered()) {
            getRadioButtonByPosition(question.getUserAnswer()).setChecked(true);
        }
        if (quizMode.equalsIgnoreCase("Easy")) {
            ((TextView) findViewById(R.id.text_view_main_verse)).setText(question.getQuestionVerse().getVerse());
            radioButtonA.setText(currentBookName + " Chapter " + question.getChoiceA());
            radioButtonB.setText(currentBookName + " Chapter " + question.getChoiceB());
            radioButtonC.setText(currentBookName + " Chapter " + question.getChoiceC());
            radioButtonD.setVisibility(View.GONE);
            radioButtonE.setVisibility(View.GONE);
            radioButtonF.setVisibility(View.GONE);
        } else if (quizMode.equalsIgnoreCase("Medium")) {
            ((TextView) findViewById(R.id.text_view_main_verse)).setText(question.getQuestionVerse().getVerse());
            radioButtonA.setText(currentBookName + " Chapter " + question.getChoiceA());
            radioButtonB.setText(currentBookName + " Chapter " + question.getChoiceB());
            radioButtonC.setText(currentBookName + " Chapter " + question.getChoiceC());
            radioButtonD.setText(currentBookName + " Chapter " + question.getChoiceD());
            radioButtonE.setText(currentBookName + " Chapter " + question.getChoiceE());
            radioButtonF.setText(currentBookName + " Chapter " + question.getChoiceF());
        } else if (quizMode.equalsIgnoreCase("Moderate")) {
            ((TextView) findViewById(R.id.text_view_main_verse)).setText(question.getQuestionVerse().getVerse());
            radioButtonA.setText(currentBookName + " " + question.getChoiceA());
            radioButtonB.setText(currentBookName + " " + question.getChoiceB());
            radioButtonC.setText(currentBookName + " " + question.getChoiceC());
            radioButtonD.setText(currentBookName + " " + question.getChoiceD());
            radioButtonE.setVisibility(View.GONE);
            radioButtonF.setVisibility(View.GONE);
        } else if (quizMode.equalsIgnoreCase("Hard")) {
            ((TextView) findViewById(R.id.text_view_main_verse)).setText(question.getQuestionVerse().getVerse());
            radioButtonA.setText(currentBookName + " " + question.getChoiceA());
            radioButtonB.setText(currentBookName + " " + question.getChoiceB());
            radioButtonC.setText(currentBookName + " " + question.getChoiceC());
            radioButtonD.setText(currentBookName + " " + question.getChoiceD());
            radioButtonE.setText(currentBookName + " " + question.getChoiceE());
            radioButtonF.setText(currentBookName + " " + question.getChoiceF());
        }
    }

    /**
     * Runs on the worker thread. It picks the data source from the selected version, loads every
     * verse id of the book, draws indices with Random until an id passes the filter, then asks the
     * matching per-mode query for a Question built on that id. The result is written to the static
     * field, appended to triedQuestions and made current before the main thread sees it.
     */
    @SuppressLint("SetTextI18n")
    private Question getRandomQuestion(String quizMode) {
        // Version 0 maps to "words", the Amharic table; the other versions map to English table
        // names that are passed through to every English query.
        String tableName = getTableName(AABUtility.selected_bible_version);
        //For the Amharic Bible
        if (tableName.equalsIgnoreCase("words")) {
            AmharicBibleDatabaseAccess databaseAccess = AmharicBibleDatabaseAccess.getInstance(this);
            databaseAccess.open();

            List<Integer> selectedIDList = databaseAccess.getListOfIdsByBook(bookNumber);

            Random random = new Random();
            // nextInt needs a positive bound, so the book must yield at least one id.
            int randomIndex = random.nextInt(selectedIDList.size());
            // Draws again while the verse id at the index was already asked. The loop only ends
            // once it draws a verse not asked yet.
            while (alreadyAsked(selectedIDList.get(randomIndex))) {
                randomIndex = random.nextInt(selectedIDList.size());
            }

            // The list entry drawn, not the index, is handed to the database as the verse id.
            int verseId = selectedIDList.get(randomIndex);
            if (quizMode.equalsIgnoreCase("Easy")) {
                question = databaseAccess.getRandomEasyQuestionAmharic(verseId);
            } else if (quizMode.equalsIgnoreCase("Medium")) {
                question = databaseAccess.getRandomMediumQuestionAmharic(verseId);
            } else if (quizMode.equalsIgnoreCase("Moderate")) {
                question = databaseAccess.getRandomModerateQuestionAmharic(verseId);
            } else if (quizMode.equalsIgnoreCase("Hard")) {
                question = databaseAccess.getRandomHardQuestionAmharic(verseId);
            }
            // Appending here, still on the worker thread, puts this question in the list that
            // alreadyAsked scans on later draws.
            triedQuestions.add(question);
            currentIndex = triedQuestions.size() - 1;
            Log.e("Gennn", question.toString());
        } else {
            EnglishBibleDatabaseAccess databaseAccess = EnglishBibleDatabaseAccess.getInstance(this);
            databaseAccess.open();

            // English ids are looked up within the table of the selected version, so the same
            // bookNumber can give different lists per version.
            List<Integer> selectedIDList = databaseAccess.getListOfIdsByBook(tableName, bookNumber);

            Random random = new Random();

            int randomIndex = random.nextInt(selectedIDList.size());
            // Draws again while the verse id at the index was already asked or its chapter holds
            // fewer than 10 verses. The loop ends once both fail.
            while (alreadyAsked(selectedIDList.get(randomIndex)) || databaseAccess.getTotalVerseCountByVerse(tableName, selectedIDList.get(randomIndex)) < 10) {
                randomIndex = random.nextInt(selectedIDList.size());
            }

            int verseId = selectedIDList.get(randomIndex);
            if (quizMode.equalsIgnoreCase("Easy")) {
                question = databaseAccess.getRandomEasyQuestionEnglish(tableName, verseId);
            } else if (quizMode.equalsIgnoreCase("Medium")) {
                question = databaseAccess.getRandomMediumQuestionEnglish(tableName, verseId);
            } else if (quizMode.equalsIgnoreCase("Moderate")) {
                question = databaseAccess.getRandomModerateQuestionEnglish(tableName, verseId);
            } else if (quizMode.equalsIgnoreCase("Hard")) {
                question = databaseAccess.getRandomHardQuestionEnglish(tableName, verseId);
            }
            triedQuestions.add(question);
            currentIndex = triedQuestions.size() - 1;

        }
        Log.e("BabiQuestion=", question.toString());
        return question;
    }

    /**
     * Indexes a fixed array of eight table names, so value must be 0 to 7 or the array access
     * throws; for example, 4 gives "t_kjv".
     */
    String getTableName(int value) {
        String[] tableNames = new String[]{"words", "t_asv", "t_bbe", "t_dby", "t_kjv", "t_wbt", "t_web", "t_ylt"};
        return tableNames[value];
    }

    /**
     * Linear scan comparing each tried Question's id with id. Every draw attempt in
     * getRandomQuestion pays this cost, which grows with the number of questions fetched.
     */
    boolean alreadyAsked(int id) {
        for (Question q : triedQuestions)
            if (q.getId() == id)
                return true;

        return false;
    }

    /**
     * Position of the first button whose label token equals the current question's answer,
     * ignoring case, or 5 when none matches. It reads the labels as currently set, so it must run
     * after setQuestionToView redraws them, as both fab handlers ensure.
     */
    private int getAnswerRadioButtonPosition() {
        if (radioButtonA.getText().toString().substring(radioButtonA.getText().toString()
                .lastIndexOf(" ") + 1).equalsIgnoreCase(question.getAnswer())) {
            return 0;
        } else if (radioButtonB.getText().toString().substring(radioButtonB.getText().toString()
                .lastIndexOf(" ") + 1).equalsIgnoreCase(question.getAnswer())) {
            return 1;
        } else if (radioButtonC.getText().toString().substring(radioButtonC.getText().toString()
                .lastIndexOf(" ") + 1).equalsIgnoreCase(question.getAnswer())) {
            return 2;
        } else if (radioButtonD.getText().toString().substring(radioButtonD.getText().toString()
                .lastIndexOf(" ") + 1).equalsIgnoreCase(question.getAnswer())) {
            return 3;
        } else if (radioButtonE.getText().toString().substring(radioButtonE.getText().toString()
                .lastIndexOf(" ") + 1).equalsIgnoreCase(question.getAnswer())) {
            return 4;
        } else {
            return 5;
        }
    }
}
