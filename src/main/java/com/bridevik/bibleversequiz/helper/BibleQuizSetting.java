package com.bridevik.bibleversequiz.helper;

/**
 * One stored setting: id 0 holds the selected Bible version and id 1 the random quiz filter.
 */
public class BibleQuizSetting {

    private int id;

    private int value;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
