/*
 * Holds one stored average quiz score for a book and quiz mode, together with how many quizzes
 * have been folded into it. SQLiteHelperForQuizResultAverage builds these from its table rows and
 * reads them when updating a running average. The average is rounded to one decimal each time it
 * is set.
 */
package com.bridevik.bibleversequiz.helper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class QuizAverage {

    private int id;

    private int bookId;

    private double averageResult;

    private int quizCount;

    private int quizMode;

    /**
     * The average-result table has no column for this value, so it is never saved or loaded with
     * the other fields, and toString leaves it out.
     */
    private int totalMaxQuestionCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public double getAverageResult() {
        return averageResult;
    }

    /**
     * Rounds to one decimal on every set, so 7.26 is kept as 7.3, in any device locale. Values
     * read back from the database pass through here too.
     */
    public void setAverageResult(double averageResult) {
        DecimalFormat df=new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
        // Locale.US symbols give a dot separator, which Double.parseDouble requires. DecimalFormat
        // rounds half-even by default, so 7.25 becomes 7.2 and 7.75 becomes 7.8.
        this.averageResult = Double.parseDouble(df.format(averageResult));
    }

    public int getQuizCount() {
        return quizCount;
    }

    public void setQuizCount(int quizCount) {
        this.quizCount = quizCount;
    }

    public int getQuizMode() {
        return quizMode;
    }

    public void setQuizMode(int quizMode) {
        this.quizMode = quizMode;
    }

    @Override
    public String toString() {
        return "QuizAverage{" +
                "id=" + id +
                ", bookId=" + bookId +
                ", averageResult=" + averageResult +
                ", quizCount=" + quizCount +
                ", quizMode=" + quizMode +
                '}';
    }

    public int getTotalMaxQuestionCount() {
        return totalMaxQuestionCount;
    }

    public void setTotalMaxQuestionCount(int totalMaxQuestionCount) {
        this.totalMaxQuestionCount = totalMaxQuestionCount;
    }
}
