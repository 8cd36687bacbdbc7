/*
 * Shows four difficulty cards for one book, which arrives through intent extras, along with each
 * card's stored average score. onCreate fills the name labels and then, on a single background
 * thread, reads the book's chapter count and verse count from table t_asv. A main-looper handler
 * uses those counts to hide cards the book is too short for and to fill in the averages.
 * setAverageValues maps the verse count to a question limit, keeps it in verseCount and reads the
 * averages from the results database. openQuiz passes that limit, the mode and the book extras to
 * BibleQuiz.
 */
package com.bridevik.bibleversequiz;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bridevik.bibleversequiz.helper.EnglishBibleDatabaseAccess;
import com.bridevik.bibleversequiz.helper.QuizAverage;
import com.bridevik.bibleversequiz.helper.SQLiteHelperForQuizResultAverage;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class QuizListActivity extends AppCompatActivity {

    private TextView textViewEnglishName1;
    private TextView textViewAmharicName1;
    private TextView textViewEnglishName2;
    private TextView textViewAmharicName2;
    private TextView textViewEnglishName3;
    private TextView textViewAmharicName3;
    private TextView textViewEnglishName4;
    private TextView textViewAmharicName4;
    private TextView textViewAverageEasy;
    private TextView textViewAverageMedium;
    private TextView textViewAverageModerate;
    private TextView textViewAverageHard;

    private String englishBookName;
    private String amharicBookName;

    private String quizMode;
    /**
     * Key for both the verse database and the averages table; it is -1 when the extra is missing.
     */
    private int bookNumber;
    private int verseCount = 0;
    // The book's verse count as read from the database. verseCount holds the question limit
    // derived from it, so the limit is always derived from this count, never from itself.
    private int totalVerseCount = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_list);

        CardView cardViewEasy = findViewById(R.id.card_view_easy_quiz);
        CardView cardViewMedium = findViewById(R.id.card_view_medium_quiz);
        CardView cardViewModerate = findViewById(R.id.card_view_moderate_quiz);
        CardView cardViewHard = findViewById(R.id.card_view_hard_quiz);

        textViewEnglishName1 = findViewById(R.id.text_view_amharic_book_name_1);
        textViewAmharicName1 = findViewById(R.id.text_view_english_book_name_1);
        textViewEnglishName2 = findViewById(R.id.text_view_amharic_book_name_2);
        textViewAmharicName2 = findViewById(R.id.text_view_english_book_name_2);
        textViewEnglishName3 = findViewById(R.id.text_view_amharic_book_name_3);
        textViewAmharicName3 = findViewById(R.id.text_view_english_book_name_3);
        textViewEnglishName4 = findViewById(R.id.text_view_amharic_book_name_4);
        textViewAmharicName4 = findViewById(R.id.text_view_english_book_name_4);

        textViewAverageEasy = findViewById(R.id.text_view_easy_average_result);
        textViewAverageMedium = findViewById(R.id.text_view_medium_average_result);
        textViewAverageModerate = findViewById(R.id.text_view_moderate_average_result);
        textViewAverageHard = findViewById(R.id.text_view_hard_average_result);

        setTitle("Quiz");

        englishBookName = getIntent().getStringExtra("EnglishBookName");
        amharicBookName = getIntent().getStringExtra("AmharicBookName");
        bookNumber = getIntent().getIntExtra("BookNumber",-1);

        textViewEnglishName1.setText(englishBookName);
        textViewEnglishName2.setText(englishBookName);
        textViewEnglishName3.setText(englishBookName);
        textViewEnglishName4.setText(englishBookName);


        textViewAmharicName1.setText(amharicBookName);
        textViewAmharicName2.setText(amharicBookName);
        textViewAmharicName3.setText(amharicBookName);
        textViewAmharicName4.setText(amharicBookName);

        // To add back arrow at the top of action bar.
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        cardViewEasy.setOnClickListener(v -> openQuiz("Easy"));
        cardViewMedium.setOnClickListener(v -> openQuiz("Medium"));
        cardViewModerate.setOnClickListener(v -> openQuiz("Moderate"));
        cardViewHard.setOnClickListener(v -> openQuiz("Hard"));

        // A single-thread executor runs the database reads off the main thread, and the handler
        // brings the results back to the main looper.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        // Shown before the background task starts and dismissed only in the posted callback, once
        // the counts are known.
        ProgressDialog progressDialog = ProgressDialog.show(this, "Loading", "Loading");

        executor.execute(() -> {
            EnglishBibleDatabaseAccess quizDatabaseAccess = EnglishBibleDatabaseAccess.getInstance(this);

            // To open the database.
            quizDatabaseAccess.open();

            // To get the maximum chapter number.
            int maxChapterNumber = quizDatabaseAccess.getMaxChapterNumber("t_asv",bookNumber);

            // To get the total verse count of specific book.
            totalVerseCount = quizDatabaseAccess.getTotalVerseCount("t_asv", bookNumber);

            // Views may only be touched on the main thread. totalVerseCount is written before the
            // post, so it is visible here.
            handler.post(() -> {
                // Easy needs at least 3 chapters. Medium is hidden below 6 chapters or below 4
                // verses, and Hard below 6 verses; Moderate is never hidden. For example, a book
                // with 5 chapters and 100 verses shows Easy, Moderate and Hard.
                if (maxChapterNumber < 3){
                    cardViewEasy.setVisibility(View.GONE);

                }
                if (maxChapterNumber < 6){
                    cardViewMedium.setVisibility(View.GONE);

                }
                if (totalVerseCount < 4){
                    cardViewMedium.setVisibility(View.GONE);

                }
                if (totalVerseCount < 6){
                    cardViewHard.setVisibility(View.GONE);

                }

                // Fills the averages again with the real count, which replaces the limit that
                // onResume computed from 0.
                setAverageValues(totalVerseCount);

                progressDialog.dismiss();
            });

        });
        // shutdown lets the already submitted task run to completion and only refuses new tasks.
        executor.shutdown();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, usually before the background read has
        // finished, so this first call sees 0 and shows limit 8. Later resumes, such as returning
        // from a quiz, show fresh averages.
        setAverageValues(totalVerseCount);
    }

    /**
     * Integer division truncates: 6 of 8 gives 75, and 11 of 15 gives 73. maxValue comes only from
     * setAverageValues as 8, 15 or 20, so it is never zero.
     */
    private int calculatePercentile(int numOfCorrectAnswers,int maxValue) {
        return (numOfCorrectAnswers * 100 / maxValue);
    }

    private void setAverageValues(int verseCount) {

        int limit;
        // The limit falls in three bands: up to 15 verses gives 8, 16 to 25 gives 15, and more
        // than 25 gives 20. For example, 21 verses gives a limit of 15.
        if (verseCount <= 15) {
            limit = 8;
        } else if (verseCount > 25) {
            limit = 20;
        } else {
            limit = 15;
        }

        SQLiteHelperForQuizResultAverage sqLiteHelperForQuizResultAverage = new SQLiteHelperForQuizResultAverage(this);
        List<QuizAverage> quizAverageList = sqLiteHelperForQuizResultAverage.getAllQuizAverageRecords(bookNumber);

        // Each label starts at "(0/limit)" so that a mode with no stored record still shows the
        // current limit.
        textViewAverageEasy.setText("(0/" + limit + ")");
        textViewAverageMedium.setText("(0/" + limit + ")");
        textViewAverageModerate.setText("(0/" + limit + ")");
        textViewAverageHard.setText("(0/" + limit + ")");

        // Mode codes 0 to 3 map to Easy, Medium, Moderate and Hard; records with any other code
        // are ignored.
        for (QuizAverage quizAverage : quizAverageList){
            if (quizAverage.getQuizMode() == 0){
                // The label prints the average in its string form, while the percentage below uses
                // the average cast to int, so 6.5 becomes 6 before dividing.
                textViewAverageEasy.setText(String.format(Locale.US, "(%s/%d)",quizAverage.getAverageResult(),limit));

                int percentile = calculatePercentile((int)quizAverage.getAverageResult(),limit);

                // Below 50 percent the label is red, from 50 to 74 it is orange, and 75 or more is
                // green. With a limit of 8, an average of 6 gives 75 (green) and 5 gives 62
                // (orange).
                if (percentile < 50){
                    textViewAverageEasy.setTextColor(Color.parseColor("#FF4444"));
                }else if (percentile < 75){
                    textViewAverageEasy.setTextColor(Color.parseColor("#FFA500"));
                } else {
                    textViewAverageEasy.setTextColor(Color.parseColor("#198754"));
                }
                // A record matches only one mode, so the remaining checks are skipped.
                continue;
            }
            if (quizAverage.getQuizMode() == 1){
                textViewAverageMedium.setText(String.format(Locale.US,"(%s/%d)",quizAverage.getAverageResult(),limit));

                int percentile = calculatePercentile((int)quizAverage.getAverageResult(),limit);

                if (percentile < 50){
                    textViewAverageMedium.setTextColor(Color.parseColor("#FF4444"));
                }else if (percentile < 75){
                    textViewAverageMedium.setTextColor(Color.parseColor("#FFA500"));
                } else {
                    textViewAverageMedium.setTextColor(Color.parseColor("#198754"));
                }
                continue;
            }
            if (quizAverage.getQuizMode() == 2){
                textViewAverageModerate.setText(String.format(Locale.US,"(%s/%d)",quizAverage.getAverageResult(),limit));

                int percentile = calculatePercentile((int)quizAverage.getAverageResult(),limit);

                if (percentile < 50){
                    textViewAverageModerate.setTextColor(Color.parseColor("#FF4444"));
                }else if (percentile < 75){
                    textViewAverageModerate.setTextColor(Color.parseColor("#FFA500"));
                } else {
                    textViewAverageModerate.setTextColor(Color.parseColor("#198754"));
                }
                continue;
            }
            if (quizAverage.getQuizMode() == 3){
                textViewAverageHard.setText(String.format(Locale.US,"(%s/%d)",quizAverage.getAverageResult(),limit));

                int percentile = calculatePercentile((int)quizAverage.getAverageResult(),limit);

                if (percentile < 50){
                    textViewAverageHard.setTextColor(Color.parseColor("#FF4444"));
                }else if (percentile < 75){
                    textViewAverageHard.setTextColor(Color.parseColor("#FFA500"));
                } else {
                    textViewAverageHard.setTextColor(Color.parseColor("#198754"));
                }
            }
        }
        // The limit, not the raw verse count, is what openQuiz later sends as "VerseCount".
        this.verseCount = limit;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Going up behaves the same as the back button and leaves this screen.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * quizMode is the card's label, such as "Hard"; the book extras are passed on exactly as this
     * activity received them.
     */
    public void openQuiz(String quizMode){
        Intent intent = new Intent(QuizListActivity.this,BibleQuiz.class);
        intent.putExtra("QuizMode",quizMode);
        intent.putExtra("AmharicBookName",amharicBookName);
        intent.putExtra("EnglishBookName",englishBookName);
        intent.putExtra("BookNumber",bookNumber);
        // Whatever verseCount holds at tap time is sent. Before loading finishes, that is the limit
        // for a count of 0, which is 8.
        intent.putExtra("VerseCount",verseCount);
        startActivity(intent);
    }
}
