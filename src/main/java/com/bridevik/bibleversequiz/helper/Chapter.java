package com.bridevik.bibleversequiz.helper;

import java.util.List;

/**
 * The verses of one chapter as read by getEnglishChapter or getAmharicChapter, with the book and
 * language they were read for.
 */
public class Chapter {

    private List<Verse> verses;

    private int chapterNumber;

    private String bookName;

    private String bookCategory;

    private int language;

    public List<Verse> getVerses() {
        return verses;
    }

    public void setVerses(List<Verse> verses) {
        this.verses = verses;
    }

    public void setChapterNumber(int chapterNumber) {
        this.chapterNumber = chapterNumber;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setBookCategory(String bookCategory) {
        this.bookCategory = bookCategory;
    }

    public void setLanguage(int language) {
        this.language = language;
    }
}
