package com.bridevik.bibleversequiz.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Reads verses from the English translation tables and builds search results, chapters and quiz
 * questions. Each method takes the table name as tableName and concatenates it into SQL.
 */
public class EnglishBibleDatabaseAccess {
    private SQLiteDatabase database;
    private static EnglishBibleDatabaseAccess instance;
    private final SQLiteOpenHelper openHelper;


    private EnglishBibleDatabaseAccess(Context c) {
        this.openHelper = new EnglishBibleDatabaseOpenHelper(c);
    }

    /**
     * Only the context from the first call is used. Later calls return the same instance whatever
     * context they pass.
     */
    public static EnglishBibleDatabaseAccess getInstance(Context context) {
        if (instance == null) {
            instance = new EnglishBibleDatabaseAccess(context);
        }
        return instance;
    }

    /**
     * This must run before any query method, since database stays null until then.
     */
    public void open() {
        this.database = openHelper.getWritableDatabase();
    }

    /**
     * The field keeps the closed database, so open() must be called again before further queries.
     */
    public void close() {
        if (database != null) {
            this.database.close();
        }
    }

    // HELPER METHODS //
    // for search method

    // search by exact match
    private List<VerseSearch> getMatchedVerses(String tableName, String query) {

        List<VerseSearch> list = new ArrayList<VerseSearch>();
        // Only the search text is bound; the table name cannot be a parameter, so tableName must
        // be one of the known table names. The t=? comparison is case-sensitive.
        String sqlTemp = "SELECT id,t,b,c,v FROM " + tableName + " where t=?;";
        Cursor cu = database.rawQuery(sqlTemp, new String[]{query});
        cu.moveToFirst();
        int ii = Integer.MAX_VALUE;
        while (!cu.isAfterLast()) {
            VerseSearch verseSearch = new VerseSearch();
            Verse vv = new Verse();
            // Exact matches get search ids counting down from Integer.MAX_VALUE, so sorting by
            // search id in descending order keeps them ahead of every later group. For example,
            // two exact matches get MAX_VALUE and MAX_VALUE-1.
            verseSearch.setSearchId(ii);
            verseSearch.setChapterNumber(cu.getInt(3));
            verseSearch.setBookName(AABUtility.getBookEnglishName(cu.getInt(2)));
            verseSearch.setAmharicBookName(AABUtility.getBookAmharicName(cu.getInt(2)));
            verseSearch.setBookCategory(cu.getInt(2) > 39 ? "new_testament" : "old_testament");
            vv.setVerse(cu.getString(1));
            vv.setVerseId(cu.getInt(0));
            vv.setVerseNumber(cu.getInt(4) + "");
            verseSearch.setVerse(vv);
            list.add(verseSearch);
            ii--;
            cu.moveToNext();
        }
        cu.close();
        return list;
    }


    // search by contain, skipping verses already matched
    private List<VerseSearch> getMatchedLikedVerses(String tableName, String query, int count, List<VerseSearch> matchedVersesList) {
        int ii = Integer.MAX_VALUE - count;
        List<VerseSearch> list = new ArrayList<>();
        String sqlTemp = "SELECT id,t,b,c,v FROM " + tableName + " where t like ?";
        // SQLite LIKE ignores ASCII case, so a verse that differs from the query only in case
        // lands here. A % or _ typed in the query acts as a wildcard.
        Cursor cu = database.rawQuery(sqlTemp, new String[]{"%" + query + "%"});
        cu.moveToFirst();
        while (!cu.isAfterLast()) {
            // True only when this id is not yet in matchedVersesList, so a verse never appears
            // twice in the combined result.
            if (isVerseContainsId(matchedVersesList, cu.getInt(0))) {
                VerseSearch verseSearch = new VerseSearch();
                Verse vv = new Verse();
                verseSearch.setSearchId(ii);
                verseSearch.setChapterNumber(cu.getInt(3));
                verseSearch.setBookName(AABUtility.getBookEnglishName(cu.getInt(2)));
                verseSearch.setAmharicBookName(AABUtility.getBookAmharicName(cu.getInt(2)));
                verseSearch.setBookCategory(cu.getInt(2) > 39 ? "new_testament" : "old_testament");
                vv.setVerse(cu.getString(1));
                vv.setVerseId(cu.getInt(0));
                vv.setVerseNumber("" + cu.getInt(4));
                verseSearch.setVerse(vv);
                list.add(verseSearch);
                ii--;
            }
            cu.moveToNext();
        }
        cu.close();
        return list;
    }

    // search by word by word similarity, skipping verses already matched
    private List<VerseSearch> getMatchedVersesWords(String tableName, String query, List<VerseSearch> matchedVersesList) {
        List<VerseSearch> list = new ArrayList<VerseSearch>();
        String[] vWords = query.split(" ");

        // This reads every row of the table, so the cost of this pass grows with the whole
        // translation rather than with the number of hits.
        String sqlTemp = "SELECT id,t,b,c,v FROM " + tableName + " ;";
        Cursor cu = database.rawQuery(sqlTemp, null);
        cu.moveToFirst();
        while (!cu.isAfterLast()) {
            if (isVerseContainsId(matchedVersesList, cu.getInt(0))) {
                int total = 0;
                for (String vWord : vWords) {
                    String queryWord = vWord.toLowerCase();
                    String verseText = cu.getString(1).toLowerCase();
                    // A word counts when the verse contains it, or when a verse longer than 3
                    // characters fits inside the word. An empty token, as from a leading space or
                    // two adjacent spaces, counts for no verse.
                    if (!queryWord.isEmpty() && (verseText.contains(queryWord) || (verseText.length() > 3 && queryWord.contains(verseText))))
                        total++;
                }
                if (total > 0) {
                    VerseSearch verseSearch = new VerseSearch();
                    Verse vv = new Verse();
                    // Word matches use the number of matching words as their search id, so 2 of 3
                    // words gives 2. That is far below the ids of the exact and contain groups,
                    // and more words rank higher.
                    verseSearch.setSearchId(total);
                    verseSearch.setChapterNumber(cu.getInt(3));
                    verseSearch.setBookName(AABUtility.getBookEnglishName(cu.getInt(2)));
                    verseSearch.setAmharicBookName(AABUtility.getBookAmharicName(cu.getInt(2)));
                    verseSearch.setBookCategory(cu.getInt(2) > 39 ? "new_testament" : "old_testament");
                    vv.setVerse(cu.getString(1));
                    vv.setVerseId(cu.getInt(0));
                    vv.setVerseNumber("" + cu.getInt(4));
                    verseSearch.setVerse(vv);
                    list.add(verseSearch);
                }
            }
            cu.moveToNext();
        }
        cu.close();
        return list;
    }

    // returns true when no verse in the list has the given id
    private boolean isVerseContainsId(List<VerseSearch> matchedVersesList, int vId) {
        for (VerseSearch vs : matchedVersesList) {
            if (vs.getVerse().getVerseId() == vId) {
                return false;
            }
        }
        return true;
    }

    public List<VerseSearch> searchQueryFromBook(String tableName, String query) {

        List<VerseSearch> list = getMatchedVerses(tableName, query);

        // Passing list.size() as count makes the contain-matches continue the same descending id
        // run. After two exact matches, they start at MAX_VALUE-2. Passing list makes rows already
        // found by the exact query be skipped.
        list.addAll(getMatchedLikedVerses(tableName, query, list.size(), list));

        // list now holds both the exact and the contain matches, so the word pass skips every
        // verse already listed.
        list.addAll(getMatchedVersesWords(tableName, query, list));


        return list;
    }

    private int getLanguageNumber(String tableName) {
        // The result is the index in this array, 0 to 6, or -1 for any other table name.
        return Arrays.asList("t_asv", "t_bbe", "t_dby", "t_kjv", "t_wbt", "t_web", "t_ylt").indexOf(tableName);
    }

    public Chapter getEnglishChapter(String tableName, int b, int c, String book_category, String book_name, int language, Context context) {
        List<Verse> verses = new ArrayList<>();
        Chapter chapter = new Chapter();
        // b and c are ints, so only tableName needs to be a known table name. The column order is
        // id, b, c, v, t, so index 3 is the verse number and 4 is the text.
        String sqlTemp = "SELECT * FROM " + tableName + " where b=" + b + " and c=" + c + ";";
        Cursor cu = database.rawQuery(sqlTemp, null);
        cu.moveToFirst();

        while (!cu.isAfterLast()) {
            Verse v = new Verse();

            v.setVerseId(cu.getInt(0));
            v.setVerse(cu.getString(4) + "*");
            v.setVerseNumber(cu.getString(3));
            verses.add(v);
            cu.moveToNext();
        }
        chapter.setVerses(verses);
        chapter.setChapterNumber(c);
        chapter.setBookName(book_name);
        chapter.setBookCategory(book_category);
        chapter.setLanguage(language);
        cu.close();
        return chapter;
    }

    // returns the IDs of all verses in the table
    public List<Integer> getListOfIds(String tableName) {
        List<Integer> newList = new ArrayList<>();
        String sqlTemp = "SELECT id FROM " + tableName + " ''";
        Cursor cu = database.rawQuery(sqlTemp, null);
        cu.moveToFirst();
        while (!cu.isAfterLast()) {
            newList.add(cu.getInt(0));
            cu.moveToNext();
        }
        cu.close();
        return newList;
    }

    //returns a list of IDs. the list is created by getting ID from all verses in a Book
    public List<Integer> getListOfIdsByBook(String tableName, int bookNumber) {
        List<Integer> newList = new ArrayList<>();
        String sqlTemp = "SELECT id FROM " + tableName + " WHERE b=" + bookNumber + "";
        Cursor cu = database.rawQuery(sqlTemp, null);
        cu.moveToFirst();
        while (!cu.isAfterLast()) {
            newList.add(cu.getInt(0));
            cu.moveToNext();
        }
        cu.close();
        return newList;
    }

    public Question prepareGetQuestion(String tableName, int id) {
        Question question = new Question();
        // SELECT * relies on the column order id, b, c, v, t: index 1 is the book and index 3 is
        // the verse number.
        String sqlTemp = "SELECT * FROM " + tableName + " WHERE id=" + id + ";";
        Cursor cu = database.rawQuery(sqlTemp, null);
        cu.moveToFirst();

        // When no row has this id, an empty Question is returned with no answer or choices set.
        if (!cu.isAfterLast()) {
            question.setId(cu.getInt(0));
            Verse v = new Verse();
            v.setVerseId(cu.getInt(0));
            v.setVerse(cu.getString(4));
            v.setVerseNumber(cu.getInt(3) + "");
            question.setQuestionVerse(v);
            int bookNumber = cu.getInt(1);
            question.setAnswer(AABUtility.getBookEnglishName(bookNumber));
            // getRandomChoices keeps the correct book name within the first four entries, which
            // are the only ones read here.
            List<String> ch = getRandomChoices(bookNumber);
            question.setChoiceA(ch.get(0));
            question.setChoiceB(ch.get(1));
            question.setChoiceC(ch.get(2));
            question.setChoiceD(ch.get(3));
            question.setAsked(false);
        }
        cu.close();
        return question;
    }


    // -----------------------------------<3 Medium Questions for English Verses ---------------------------
    //question type 3: chapter number
    public Question getRandomMediumQuestionEnglish(String tableName, int id) {
        Question question = new Question();
        // Because max(c) is an aggregate, this query always returns exactly one row, even when no
        // row has this id. The branch below therefore always runs. Column 5 is never read.
        String sqlTemp = "SELECT id,b,c,v,t, max(c) FROM " + tableName + " WHERE id=" + id + ";";
        Cursor cu = database.rawQuery(sqlTemp, null);
        cu.moveToFirst();

        if (!cu.isAfterLast()) {
            question.setId(cu.getInt(0));
            Verse v = new Verse();
            v.setVerseId(cu.getInt(0));
            v.setVerse(cu.getString(4));
            v.setVerseNumber(cu.getInt(3) + "");
            question.setQuestionVerse(v);
            question.setAnswer(cu.getInt(2) + "");
            int chapNum = getMaxChapterNumber(tableName, cu.getInt(1));
            // Six chapter numbers are drawn, distinct as long as the book has chapters left.
            List<String> chaps = getRandomChoicesChapterNumber(6, chapNum, cu.getInt(2));
            question.setChoiceA(chaps.get(0));
            question.setChoiceB(chaps.get(1));
            question.setChoiceC(chaps.get(2));
            question.setChoiceD(chaps.get(3));
            question.setChoiceE(chaps.get(4));
            question.setChoiceF(chaps.get(5));
            question.setAsked(false);
        }
        cu.close();
        return question;
    }

    //question type 3 helper: gets total chapter number for a book
    public int getMaxChapterNumber(String tableName, int bookNumber) {
        String sqlTemp = "SELECT max(c) FROM " + tableName + " WHERE b=" + bookNumber + ";";
        Cursor cu = database.rawQuery(sqlTemp, null);
        cu.moveToFirst();
        int maxNum = 0;
        while (!cu.isAfterLast()) {
            maxNum = cu.getInt(0);
            cu.moveToNext();
        }
        cu.close();
        return maxNum;
    }

    // question type 2: Get Random question from verse of the day database
    public Question getEnglishRandomQuestionForRandomQuiz(String tableName, int choice) {
        Question question = new Question();
        String sqlTemp;
        if (choice == 0) {
            // The first row the cursor returns becomes the answer, and the other rows become wrong
            // choices. Exactly 4 rows must come back, or list.get(3) below throws.
            sqlTemp = "SELECT  id,b,c,v,t FROM " + tableName + " WHERE id IN (SELECT id FROM " + tableName + " ORDER BY RANDOM() LIMIT 4);";
        } else if (choice == 1) {
            // Books below 40 are the ones labeled old_testament in the search results, and books
            // above 39 the ones labeled new_testament.
            sqlTemp = "SELECT  id,b,c,v,t FROM " + tableName + " WHERE id IN (SELECT id FROM " + tableName + " where b <40 ORDER BY RANDOM() LIMIT 4);";
        } else {
            sqlTemp = "SELECT  id,b,c,v,t FROM " + tableName + "  WHERE id IN (SELECT id FROM " + tableName + " where b >39 ORDER BY RANDOM() LIMIT 4);";
        }
        Cursor cu = database.rawQuery(sqlTemp, null);
        cu.moveToFirst();
        int ii = 0;
        List<String> list = new ArrayList<>();
        while (!cu.isAfterLast()) {
            if (ii == 0) {
                ii++;
                question.setId(cu.getInt(0));
                Verse v = new Verse();
                v.setVerseId(cu.getInt(0));
                v.setVerse(cu.getString(4));
                v.setVerseNumber(cu.getInt(3) + "");
                question.setQuestionVerse(v);

                int bookNumber = cu.getInt(1);
                int chapterNumber = cu.getInt(2);
                int verseNumber = cu.getInt(3);

                String qChoice = AABUtility.getBookEnglishName(bookNumber) + " " + chapterNumber + ":" + verseNumber;
                question.setAnswer(qChoice);
                list.add(qChoice);
            } else {
                int bookNumber = cu.getInt(1);
                int chapterNumber = cu.getInt(2);
                int verseNumber = cu.getInt(3);

                String qChoice = AABUtility.getBookEnglishName(bookNumber) + " " + chapterNumber + ":" + verseNumber;
                list.add(qChoice);
            }
            cu.moveToNext();
        }
        // Fisher-Yates shuffle
        Random rr = new Random();
        // The answer was added first, so the shuffle is what moves it to a random choice slot.
        for (int j = list.size() - 1; j >= 1; j--) {
            int i = rr.nextInt(j + 1);
            Collections.swap(list, j, i);
        }
        question.setChoiceA(list.get(0));
        question.setChoiceB(list.get(1));
        question.setChoiceC(list.get(2));
        question.setChoiceD(list.get(3));
        cu.close();
        return question;
    }

    // -----------------------------------<3 Easy Questions for English Verses ---------------------------

    // Easy question type 1: total verses in a book
    public int getTotalVerseCount(String tableName, int bookNumber) {
        // count() always yields one row, so the loop reads a single value; a book with no rows
        // gives 0.
        String sqlTemp = "SELECT count(v) FROM " + tableName + " WHERE b=" + bookNumber + ";";
        Cursor cu = database.rawQuery(sqlTemp, null);
        cu.moveToFirst();
        int maxNum = 0;
        while (!cu.isAfterLast()) {
            maxNum = cu.getInt(0);
            cu.moveToNext();
        }
        cu.close();
        return maxNum;
    }

    // Easy question type 1: chapter of the verse with the given id
    public int getChapterByVerse(String tableName, int verseId) {
        // The verse's id, as the quiz draws it; 0 when no row has it.
        String sqlTemp = "SELECT c FROM " + tableName + " WHERE id=" + verseId + ";";
        Cursor cu = database.rawQuery(sqlTemp, null);
        cu.moveToFirst();
        int maxNum = !cu.isAfterLast() ? cu.getInt(0) : 0;
        cu.close();
        return maxNum;
    }

    // Easy question type 1: total verses in a chapter
    public int getTotalVerseCountByVerse(String tableName, int verseId) {
        int maxNum = 0;
        // Counts the rows of the chapter that holds the verse with this id, in its own book.
        String sqlTemp = "SELECT count(v) FROM " + tableName + " WHERE c=" + getChapterByVerse(tableName, verseId)
                + " AND b=(SELECT b FROM " + tableName + " WHERE id=?);";
        Cursor cu = database.rawQuery(sqlTemp, new String[]{String.valueOf(verseId)});
        cu.moveToFirst();
        while (!cu.isAfterLast()) {
            maxNum = cu.getInt(0);
            cu.moveToNext();
        }
        cu.close();
        return maxNum;
    }

    //Easy question type 1: highest verse number in a chapter
    public int getMaxVerseNumber(String tableName, int bookNumber, int chapterNumber) {
        String sqlTemp = "SELECT max(v) FROM " + tableName + " WHERE b=" + bookNumber + " AND c=" + chapterNumber;
        Cursor cu = database.rawQuery(sqlTemp, null);
        cu.moveToFirst();
        int maxNum = 0;
        while (!cu.isAfterLast()) {
            maxNum = cu.getInt(0);
            cu.moveToNext();
        }
        cu.close();
        return maxNum;
    }

    // -----------------------------------<3 Moderate Questions for English Verses ---------------------------
    //question type 2: verse by book, chapter and verse number
    public Question getRandomModerateQuestionEnglish(String tableName, int id) {
        Question question = new Question();
        String sqlTemp = "SELECT id,b,c,v,t FROM " + tableName + " WHERE id=" + id + ";";
        Cursor cu = database.rawQuery(sqlTemp, null);
        cu.moveToFirst();

        if (!cu.isAfterLast()) {
            question.setId(cu.getInt(0));
            Verse v = new Verse();
            v.setVerseId(cu.getInt(0));
            v.setVerse(cu.getString(4));
            v.setVerseNumber(cu.getInt(3) + "");
            question.setQuestionVerse(v);
            question.setAnswer(cu.getInt(2) + ":" + cu.getInt(3));
            //get choices
            int bookNumber = cu.getInt(1);
            int chapterNumber = cu.getInt(2);
            // Returns the true verse number plus one other verse from the same chapter.
            List<String> verseChoices2 = getRandomVerseNumberModerate(2, getMaxVerseNumber(tableName, bookNumber, chapterNumber), cu.getInt(3));
            Random rr = new Random();
            int randomChapter = rr.nextInt(getMaxChapterNumber(tableName, bookNumber)) + 1;
            // All four choices come from the answer's chapter only when the random chapter equals
            // it and it is also the book's last chapter.
            if (randomChapter == cu.getInt(2) && (getMaxChapterNumber(tableName, bookNumber) == randomChapter)) {
                List<String> verseChoices4 = getRandomVerseNumberModerate(4, getMaxVerseNumber(tableName, bookNumber, chapterNumber), cu.getInt(3));
                List<String> same = new ArrayList<>();
                same.add(cu.getInt(2) + ":" + verseChoices4.get(0));
                same.add(cu.getInt(2) + ":" + verseChoices4.get(1));
                same.add(cu.getInt(2) + ":" + verseChoices4.get(2));
                same.add(cu.getInt(2) + ":" + verseChoices4.get(3));
                Random rrr = new Random();
                for (int j = same.size() - 1; j >= 1; j--) {
                    int i = rrr.nextInt(j + 1);
                    Collections.swap(same, j, i);
                }
                question.setChoiceA(same.get(0));
                question.setChoiceB(same.get(1));
                question.setChoiceC(same.get(2));
                question.setChoiceD(same.get(3));
                question.setAsked(false);
            } else {
                // A random chapter that is the answer's own gives way to the next one, so the two
                // pairs never share a choice.
                if (randomChapter == cu.getInt(2)) randomChapter++;
                // The -1 means no original is forced in, so both verses are random picks from
                // randomChapter. For answer 3:16 with randomChapter 5, the choices could be 3:16,
                // 3:7, 5:2 and 5:11 before the shuffle.
                List<String> verseChoices4 = getRandomVerseNumberModerate(2, getMaxVerseNumber(tableName, bookNumber, randomChapter), -1);
                List<String> same = new ArrayList<>();
                same.add(cu.getInt(2) + ":" + verseChoices2.get(0));
                same.add(cu.getInt(2) + ":" + verseChoices2.get(1));
                same.add(randomChapter + ":" + verseChoices4.get(0));
                same.add(randomChapter + ":" + verseChoices4.get(1));
                Random rrr = new Random();
                for (int j = same.size() - 1; j >= 1; j--) {
                    int i = rrr.nextInt(j + 1);
                    Collections.swap(same, j, i);
                }
                question.setChoiceA(same.get(0));
                question.setChoiceB(same.get(1));
                question.setChoiceC(same.get(2));
                question.setChoiceD(same.get(3));
                question.setAsked(false);
            }

        }
        cu.close();
        return question;
    }

    //question type 4: verse in chapter num
    public Question getRandomHardQuestionEnglish(String tableName, int id) {
        Question question = new Question();
        String sqlTemp = "SELECT id,b,c,v,t FROM " + tableName + " WHERE id=" + id + ";";
        Cursor cu = database.rawQuery(sqlTemp, null);
        cu.moveToFirst();
        if (!cu.isAfterLast()) {
            question.setId(cu.getInt(0));
            Verse v = new Verse();
            v.setVerseId(cu.getInt(0));
            v.setVerse(cu.getString(4));
            v.setVerseNumber(cu.getInt(3) + "");
            question.setQuestionVerse(v);
            question.setAnswer(cu.getInt(2) + ":" + cu.getInt(3));

            int bookNumber = cu.getInt(1);
            int chapterNumber = cu.getInt(2);

            // Three verse numbers come from the answer's chapter, starting with the true one, and
            // three from another chapter; all six from the answer's chapter when it is the
            // book's last and also drawn.
            List<String> verseChoices = getRandomVerseNumberModerate(3, getMaxVerseNumber(tableName, bookNumber, chapterNumber), cu.getInt(3));
            Random rr = new Random();
            int randomChapter = rr.nextInt(getMaxChapterNumber(tableName, bookNumber)) + 1;
            if (randomChapter == cu.getInt(2) && (getMaxChapterNumber(tableName, bookNumber) == randomChapter)) {
                List<String> verseChoices6 = getRandomVerseNumberModerate(6, getMaxVerseNumber(tableName, bookNumber, chapterNumber), cu.getInt(3));
                List<String> same = new ArrayList<>();
                same.add(cu.getInt(2) + ":" + verseChoices6.get(0));
                same.add(cu.getInt(2) + ":" + verseChoices6.get(1));
                same.add(cu.getInt(2) + ":" + verseChoices6.get(2));
                same.add(cu.getInt(2) + ":" + verseChoices6.get(3));
                same.add(cu.getInt(2) + ":" + verseChoices6.get(4));
                same.add(cu.getInt(2) + ":" + verseChoices6.get(5));
                Random rrr = new Random();
                for (int j = same.size() - 1; j >= 1; j--) {
                    int i = rrr.nextInt(j + 1);
                    Collections.swap(same, j, i);
                }
                question.setChoiceA(same.get(0));
                question.setChoiceB(same.get(1));
                question.setChoiceC(same.get(2));
                question.setChoiceD(same.get(3));
                question.setChoiceE(same.get(4));
                question.setChoiceF(same.get(5));
                question.setAsked(false);
            } else {
                if (randomChapter == cu.getInt(2)) randomChapter++;
                List<String> verseChoices6 = getRandomVerseNumberModerate(3, getMaxVerseNumber(tableName, bookNumber, randomChapter), -1);
                List<String> same = new ArrayList<>();
                same.add(cu.getInt(2) + ":" + verseChoices.get(0));
                same.add(cu.getInt(2) + ":" + verseChoices.get(1));
                same.add(cu.getInt(2) + ":" + verseChoices.get(2));
                same.add(randomChapter + ":" + verseChoices6.get(0));
                same.add(randomChapter + ":" + verseChoices6.get(1));
                same.add(randomChapter + ":" + verseChoices6.get(2));
                Random rrr = new Random();
                for (int j = same.size() - 1; j >= 1; j--) {
                    int i = rrr.nextInt(j + 1);
                    Collections.swap(same, j, i);
                }
                question.setChoiceA(same.get(0));
                question.setChoiceB(same.get(1));
                question.setChoiceC(same.get(2));
                question.setChoiceD(same.get(3));
                question.setChoiceE(same.get(4));
                question.setChoiceF(same.get(5));
                question.setAsked(false);
            }
        }
        cu.close();
        return question;
    }

    // verse number choices without duplicates; the original verse number comes first unless it is -1
    private List<String> getRandomVerseNumberModerate(int number, int theMaxNumber, int originalQuestionNumber) {
        List<String> list = new ArrayList<>();

        int ii = 0;
        // The -1 sentinel means no original number is forced into the list; any other value is
        // placed first.
        if (originalQuestionNumber != -1) {
            ii++;
            list.add(String.valueOf(originalQuestionNumber));
        }

        Random rr = new Random();
        // theMaxNumber must be at least 1 for nextInt. Once all of 1..theMaxNumber are in the
        // list, the rest repeat, so a short chapter still gives number values.
        int n = rr.nextInt(theMaxNumber) + 1;

        for (int i = 0; i < (number - ii); i++) {
            while (list.contains(String.valueOf(n)) && list.size() < theMaxNumber) {
                rr = new Random();
                n = rr.nextInt(theMaxNumber) + 1;
            }
            list.add(String.valueOf(n));
        }
        return list;
    }

    public Question getRandomEasyQuestionEnglish(String tableName, int id) {
        Question question = new Question();
        String sqlTemp = "SELECT id,b,c,v,t FROM " + tableName + " WHERE id=" + id + ";";
        Cursor cu = database.rawQuery(sqlTemp, null);
        cu.moveToFirst();

        if (!cu.isAfterLast()) {
            question.setId(cu.getInt(0));
            Verse v = new Verse();
            v.setVerseId(cu.getInt(0));
            v.setVerse(cu.getString(4));
            v.setVerseNumber(cu.getInt(3) + "");
            question.setQuestionVerse(v);
            question.setAnswer(cu.getInt(2) + "");

            // Three chapters are drawn, distinct as long as the book has that many.
            List<String> chaps = getRandomChoicesChapterNumber(3, getMaxChapterNumber(tableName, cu.getInt(1)), cu.getInt(2));
            question.setChoiceA(chaps.get(0));
            question.setChoiceB(chaps.get(1));
            question.setChoiceC(chaps.get(2));
            question.setAsked(false);
        }
        cu.close();
        return question;
    }

    // question type 3: is the helper method which defines the range of choices for chapter number
    // it ensures there are no duplicates. the caller passes the chapter number range limit
    private List<String> getRandomChoicesChapterNumber(int number, int theMaxNumber, int originalQuestionNumber) {
        List<String> list = new ArrayList<>();

        // The original number is always in the result, shuffled among number-1 others from
        // 1..theMaxNumber, distinct until none is left. For example, number=3, max=5 and
        // original=2 could give 4, 2, 1, and number=3, max=2 and original=2 could give 2, 1, 1.
        list.add(String.valueOf(originalQuestionNumber));
        Random rr = new Random();
        int n = rr.nextInt(theMaxNumber) + 1;
        for (int i = 0; i < (number - 1); i++) {
            while (list.contains(String.valueOf(n)) && list.size() < theMaxNumber) {
                rr = new Random();
                n = rr.nextInt(theMaxNumber) + 1;
            }
            list.add(String.valueOf(n));
        }
        Random rrr = new Random();
        for (int j = list.size() - 1; j >= 1; j--) {
            int i = rrr.nextInt(j + 1);
            Collections.swap(list, j, i);
        }
        return list;
    }

    private List<String> getRandomChoicesChapterNumber(int number, int max) {
        List<String> list = new ArrayList<>();

        Random rr = new Random();
        // Values repeat only once all of 1..max are in the list.
        int n = rr.nextInt(max) + 1;
        for (int i = 0; i < (number); i++) {
            while (list.contains(String.valueOf(n)) && list.size() < max) {
                rr = new Random();
                n = rr.nextInt(max) + 1;
            }
            list.add(String.valueOf(n));
        }
        Random rrr = new Random();
        for (int j = list.size() - 1; j >= 1; j--) {
            int i = rrr.nextInt(j + 1);
            Collections.swap(list, j, i);
        }
        return list;
    }


    // Easy question type 1: incorrect Bible Book names with the correct one inserted at a random position among the first four
    private List<String> getRandomChoices(int originalChoice) {
        List<String> list = new ArrayList<>();
        int m = 65;
        Random rr = new Random();
        int n = rr.nextInt(m) + 1;
        for (int i = 0; i < (4); i++) {
            // Candidates come from books 1..65 and are compared by name, so four distinct wrong
            // names are needed from that range.
            while (n == originalChoice || (list.contains(AABUtility.getBookEnglishName(n)))) {
                rr = new Random();
                n = rr.nextInt(m) + 1;
            }
            list.add(AABUtility.getBookEnglishName(n));
            // Setting n to the correct book forces the while loop to draw a new book before the
            // next add.
            n = originalChoice;
        }
        // The correct name is inserted at index 0..3 into the four wrong ones, giving five
        // entries. Callers read only indexes 0..3, so the answer is always shown and the last
        // wrong name is dropped. For example, [A,B,C,D] with replace=2 becomes [A,B,X,C,D].
        int replace = new Random().nextInt(4);
        list.add(replace, AABUtility.getBookEnglishName(originalChoice));
        return list;
    }
}
