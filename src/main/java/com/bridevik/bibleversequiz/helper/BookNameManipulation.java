/*
 * Parses raw entries made of a name, a space, '(', a chapter count, a space and further text, such
 * as "Genesis (50 chapters)", into book names and chapter counts. getBookNames must run before
 * getBookNameChapterCountHashMap or getBookListIndex, because both read the cached names. Names
 * are extracted once and cached, so a later call with the other language returns the first list.
 */
package com.bridevik.bibleversequiz.helper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookNameManipulation {
    private List<String> bookNames;
    private List<Integer> chaptersPerBook;
    private String[] bookNamesAndChapters;

    public static final int ENGLISH_NAMES = 0;
    public static final int AMHARIC_NAMES = 1;

    public BookNameManipulation(String[] rawBookNamesAndChapters) {
        this.bookNamesAndChapters = rawBookNamesAndChapters;
    }

    /**
     * Re-parses every entry on each call and returns the chapter numbers as strings from 1 up to
     * the count; a count of 3 gives ["1","2","3"].
     */
    public List<String> getChapterCounts(int booksPosition){
        chaptersPerBook = getBookChapters();
        List<String> chapters = new ArrayList<>();
        int numberOfChapters = chaptersPerBook.get(booksPosition);
        for (int i=1;i<numberOfChapters+1;i++){
            chapters.add(String.valueOf(i));
        }
        return chapters;
    }

    public List<String> getBookNames(int namesLanguage) {
        extractBookNames(namesLanguage);
        return bookNames;
    }

    private void extractBookNames(int namesLanguage){
        if (bookNames == null || bookNames.size() == 0){
            bookNames = new ArrayList<>();
            switch (namesLanguage){
                case ENGLISH_NAMES:
                    for (String s : bookNamesAndChapters) {
                        int i = s.lastIndexOf('(');
                        // Also drops the character just before the last '(': "1 Samuel (31
                        // chapters)" becomes "1 Samuel".
                        String bookOnly = s.substring(0, i - 1);
                        bookNames.add(bookOnly);
                    }
                    chaptersPerBook = getBookChapters();
                    break;
                // Amharic entries are copied whole, and chaptersPerBook is not filled on this
                // path.
                case AMHARIC_NAMES:
                    Collections.addAll(bookNames, bookNamesAndChapters);
                    break;
            }
        }
    }

    public List<Integer> getBookChapters() {
        List<Integer> chaptersPerBook = new ArrayList<>();
        for (String s : bookNamesAndChapters) {
            // The count is the text between the first '(' and the last space, so "Genesis (50
            // chapters)" gives "50". An entry without that shape throws from substring or
            // parseInt.
            int i = s.indexOf('(');
            int j = s.lastIndexOf(' ');
            String chaptersOnly = s.substring(i + 1, j);
            chaptersPerBook.add(Integer.parseInt(chaptersOnly));
        }
        return chaptersPerBook;
    }

    public Map<String, Integer> getBookNameChapterCountHashMap() {
        // Map each book name to its chapter count
        Map<String, Integer> bookNameChapterCount = new HashMap<>();

        // A name that appears twice keeps the count of its later entry.
        for (int i = 0; i < bookNames.size(); i++) {
            bookNameChapterCount.put(bookNames.get(i), chaptersPerBook.get(i));
        }
        return bookNameChapterCount;
    }

    /**
     * Returns -1 when the name is not in the list.
     */
    public int getBookListIndex(String bookName){
        return bookNames.indexOf(bookName);
    }
}
