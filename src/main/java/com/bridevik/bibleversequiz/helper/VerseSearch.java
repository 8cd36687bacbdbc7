/*
 * Groups a Verse with its chapter number, book name, book category, Amharic book name and a search
 * id, as one search result. It can be built whole through the six-argument constructor, or built
 * empty and filled through setters.
 */
package com.bridevik.bibleversequiz.helper;

public class VerseSearch {

    private int searchId;
    private Verse verse;
    private int chapterNumber;
    private String bookName;
    private String bookCategory;

    private String amharicBookName;

    /**
     * Keeps the given Verse reference rather than a copy, so later changes to that Verse show
     * through getVerse.
     */
    public VerseSearch(int searchId, Verse verse, int chapterNumber, String bookName, String bookCategory, String amharicBookName) {
        this.searchId = searchId;
        this.verse = verse;
        this.chapterNumber = chapterNumber;
        this.bookName = bookName;
        this.bookCategory = bookCategory;
        this.amharicBookName = amharicBookName;
    }

    public void setSearchId(int searchId) {
        this.searchId = searchId;
    }

    public void setVerse(Verse verse) {
        this.verse = verse;
    }

    /**
     * Leaves every field at its default: null for the verse and strings, zero for the ids and the
     * chapter.
     */
    public VerseSearch() {
    }

    public int getSearchId() {
        return searchId;
    }

    public Verse getVerse() {
        return verse;
    }

    public int getChapterNumber() {
        return chapterNumber;
    }

    public void setChapterNumber(int chapterNumber) {
        this.chapterNumber = chapterNumber;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookCategory() {
        return bookCategory;
    }

    public void setBookCategory(String bookCategory) {
        this.bookCategory = bookCategory;
    }


    public String getAmharicBookName() {
        return amharicBookName;
    }

    public void setAmharicBookName(String amharicBookName) {
        this.amharicBookName = amharicBookName;
    }
}
