/*
 * Holds one verse: a numeric id, a verse number kept as a string, and the verse text. VerseSearch
 * pairs it with chapter and book details.
 */
package com.bridevik.bibleversequiz.helper;

public class Verse {

    private int verseId;

    private String verseNumber;

    private String verse;

    public String getVerseNumber() {
        return verseNumber;
    }

    public String getVerse() {
        return verse;
    }

    public void setVerse(String verse) {
        this.verse = verse;
    }

    /**
     * Only the number and the text appear in the string form; the id is left out.
     */
    @Override
    public String toString() {
        return "Verse{" +
                "verseNumber=" + verseNumber +
                ", verse='" + verse + '\'' +
                '}';
    }

    public void setVerseNumber(String verseNumber) {
        this.verseNumber = verseNumber;
    }

    public int getVerseId() {
        return verseId;
    }

    public void setVerseId(int verseId) {
        this.verseId = verseId;
    }
}
