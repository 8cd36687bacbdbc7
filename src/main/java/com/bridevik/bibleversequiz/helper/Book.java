/*
 * Holds one book's name, category, chapter count, chapter list and Context, together with static
 * name lists and name-to-chapter-count maps that every instance shares. The static map setters
 * must be called before a Book is built from a category and name, because the constructor reads
 * the chapter count from the map for that category. If that map is still null, the count stays 0.
 */
package com.bridevik.bibleversequiz.helper;

import android.content.Context;

import java.util.List;
import java.util.Map;

public class Book {

    private String bookName;
    private String bookCategory;
    private int chapterCount;
    private List<Chapter> chapters;
    /**
     * These are static, so every Book sees the lists last passed to the setters, and the getters
     * return those same references.
     */
    private static List<String> newTestamentBookEnglishNames;
    private static List<String> oldTestamentBookEnglishNames;
    private static List<String> newTestamentBookAmharicNames;
    private static List<String> oldTestamentBookAmharicNames;

    private static Map<String, Integer> newTestamentBookNamesChapterCounts;
    private static Map<String, Integer> oldTestamentBookNamesChapterCounts;

    public static void setNewTestamentBookAmharicNames(List<String> newTestamentBookAmharicNames) {
        Book.newTestamentBookAmharicNames = newTestamentBookAmharicNames;
    }

    public static void setOldTestamentBookAmharicNames(List<String> oldTestamentBookAmharicNames) {
        Book.oldTestamentBookAmharicNames = oldTestamentBookAmharicNames;
    }

    public static List<String> getNewTestamentBookAmharicNames(){
        return newTestamentBookAmharicNames;
    }

    public static List<String> getOldTestamentBookAmharicNames(){
        return oldTestamentBookAmharicNames;
    }

    public static void setNewTestamentBookEnglishNames(List<String> newTestamentBookEnglishNames) {
        Book.newTestamentBookEnglishNames = newTestamentBookEnglishNames;
    }

    public static void setOldTestamentBookEnglishNames(List<String> oldTestamentBookEnglishNames) {
        Book.oldTestamentBookEnglishNames = oldTestamentBookEnglishNames;
    }

    public List<Chapter> getChapters() {
        return chapters;
    }

    public void setChapters(List<Chapter> chapters) {
        this.chapters = chapters;
    }

    /**
     * Any category other than "old_testament" (compared ignoring case) uses the New Testament map.
     * If a map is set but lacks the name, get returns null and unboxing it into the int field
     * throws NullPointerException; a null category also throws.
     */
    public Book(Context context, String bookCategory, String bookName) {
        this.context = context;
        this.bookCategory = bookCategory;
        this.bookName = bookName;
        if (bookCategory.equalsIgnoreCase(AABUtility.BOOK_CATEGORY_OLD_TESTAMENT)){
            if (oldTestamentBookNamesChapterCounts!=null){
                this.chapterCount = oldTestamentBookNamesChapterCounts.get(bookName);
            }
        }else {
            if (newTestamentBookNamesChapterCounts!=null){
                this.chapterCount = newTestamentBookNamesChapterCounts.get(bookName);
            }
        }
    }
    public static List<String> getNewTestamentBookEnglishNames() {
        return newTestamentBookEnglishNames;
    }

    public static List<String> getOldTestamentBookEnglishNames() {
        return oldTestamentBookEnglishNames;
    }

    /**
     * Leaves chapterCount at 0 and every reference field null.
     */
    public Book() {
    }

    public static void setOldTestamentBookNamesChapterCounts(Map<String, Integer> oldTestamentBookNamesChapterCounts) {
        Book.oldTestamentBookNamesChapterCounts = oldTestamentBookNamesChapterCounts;
    }

    public static void setNewTestamentBookNamesChapterCounts(Map<String, Integer> newTestamentBookNamesChapterCounts) {
        Book.newTestamentBookNamesChapterCounts = newTestamentBookNamesChapterCounts;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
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

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    private Context context;
}
