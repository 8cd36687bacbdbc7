package com.bridevik.bibleversequiz.helper;

/**
 * One saved random quiz result: result correct answers out of outOf, on the date given as text.
 */
public class RandomQuizHistory {

    private int id;

    private int result;

    private int outOf;

    private String date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getOutOf() {
        return outOf;
    }

    public void setOutOf(int outOf) {
        this.outOf = outOf;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
