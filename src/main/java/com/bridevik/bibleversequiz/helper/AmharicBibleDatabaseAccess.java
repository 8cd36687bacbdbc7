/*
 * Reads an Amharic Bible from a SQLite table named words and turns its rows into search results,
 * chapters and multiple-choice quiz questions. One shared instance wraps an open helper, and
 * open() must run before any query method, since every query goes through the database field it
 * sets. As the queries read them, a row's columns are id, verse text, book number, chapter number
 * and verse number. Rows with very short text act as placeholders and are folded into neighbouring
 * verses as number ranges. Search runs three passes that each skip rows found by earlier ones;
 * each quiz builder reads one row, then draws random wrong choices from chapter, verse or book
 * counts queried from the same table.
 */
package com.bridevik.bibleversequiz.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Every query method reads through the connection set by open(), and on its normal path closes
 * each cursor it opens before returning.
 */
public class AmharicBibleDatabaseAccess {
    /**
     * Built once in the constructor from the context given to the first getInstance call; it
     * supplies the connection in open().
     */
    private final SQLiteOpenHelper openHelper;
    /**
     * Null until open() runs, and every query method dereferences it, so calling one first throws
     * NullPointerException; close() leaves the closed connection in place.
     */
    private SQLiteDatabase database;
    /**
     * The shared instance handed out by getInstance; null until that is first called.
     */
    private static AmharicBibleDatabaseAccess instance;

    /**
     * Private constructor to avoid object creation from outside classes.
     *
     * @param context
     */
    private AmharicBibleDatabaseAccess(Context context) {
        this.openHelper = new AmharicBibleDatabaseOpenHelper(context);
    }

    /**
     * Return a singleton instance of DatabaseAccess.
     *
     * @param context the Context
     * @return the instance of DatabaseAccess
     */
    public static AmharicBibleDatabaseAccess getInstance(Context context) {
        // Only the first call builds the instance; later calls return it and ignore their context
        // argument.
        if (instance == null) {
            instance = new AmharicBibleDatabaseAccess(context);
        }
        return instance;
    }

    /**
     * open the database connection.
     */
    public void open() {
        // Must run before any query method below.
        this.database = openHelper.getWritableDatabase();
    }

    /**
     * Close the database connection
     */
    public void close() {
        // Guards a close() that comes before any open(); after closing, open() must run again
        // before further queries.
        if (database != null) {
            this.database.close();
        }
    }

    /**
     * Exact-match pass: ids count down from Integer.MAX_VALUE in cursor order, so the first match
     * gets MAX_VALUE, the second MAX_VALUE-1, and the later passes use ids below this band.
     */
    private List<VerseSearch> getMatchedVerses(String text){
        int searchId = Integer.MAX_VALUE;
        List<VerseSearch> searchList = new ArrayList<>();

        // Binds the text as a parameter and compares the whole column with =, so only rows whose
        // text equals it exactly match.
        String query = "SELECT * FROM words where word=?;";
        Cursor cursor = database.rawQuery(query, new String[]{text});

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            VerseSearch search = new VerseSearch();
            Verse verse = new Verse();
            search.setSearchId(searchId--);
            search.setChapterNumber(cursor.getInt(3));
            search.setBookName(AABUtility.getBookEnglishName(cursor.getInt(2)));
            search.setAmharicBookName(AABUtility.getBookAmharicName(cursor.getInt(2)));
            // Books numbered above 39 are labelled new_testament and 1 to 39 old_testament; the
            // random quiz queries split books at the same point.
            search.setBookCategory(cursor.getInt(2) > 39 ? "new_testament" : "old_testament");
            verse.setVerse(cursor.getString(1));

            verse.setVerseId(cursor.getInt(0));

            verse.setVerseNumber(""+cursor.getInt(4));

            // Reads the row just before by id; if its text is under 4 characters it is taken as a
            // placeholder and the number becomes a range, e.g. previous verse 3 and this verse 4
            // give 3-4. With no earlier row the single number stays.
            String previousRowQuery = "SELECT * FROM words where wordId="+(verse.getVerseId()-1);
            Cursor previousRowCursor = database.rawQuery(previousRowQuery, null);
            previousRowCursor.moveToFirst();

            if(!previousRowCursor.isAfterLast()) {
                if(previousRowCursor.getString(1).length() < 4){
                    verse.setVerseNumber(previousRowCursor.getInt(4) +"-"+ cursor.getInt(4));
                }
            }
            search.setVerse(verse);

            searchList.add(search);
            previousRowCursor.close();
            cursor.moveToNext();
        }
        cursor.close();
        return searchList;
    }

    /**
     * Substring pass: LIKE with % on both sides matches any row containing the text, and a % or _
     * inside the text acts as a wildcard. Rows already in matchedVerses are skipped.
     */
    private List<VerseSearch> getMatchedLikedVerses(String likeValue, int searchId, List<VerseSearch> matchedVerses){
        // Continues the countdown where the exact pass stopped: with 2 exact matches, the first
        // substring match gets MAX_VALUE-2.
        searchId = Integer.MAX_VALUE - searchId;
        List<VerseSearch> searchList = new ArrayList<>();

        String query = "SELECT * FROM words where word like ?";
        Cursor cursor = database.rawQuery(query, new String[]{"%" + likeValue + "%"});

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            // verseContains gives true when the id is absent from matchedVerses, so only new rows
            // are admitted.
            if(verseContains(matchedVerses, cursor.getInt(0))) {
                VerseSearch search = new VerseSearch();
                Verse verse = new Verse();
                search.setSearchId(searchId--);
                search.setChapterNumber(cursor.getInt(3));
                search.setBookName(AABUtility.getBookEnglishName(cursor.getInt(2)));
                search.setAmharicBookName(AABUtility.getBookAmharicName(cursor.getInt(2)));
                search.setBookCategory(cursor.getInt(2) > 39 ? "new_testament" : "old_testament");
                verse.setVerse(cursor.getString(1));

                verse.setVerseId(cursor.getInt(0));
                verse.setVerseNumber(""+cursor.getInt(4));

                String previousRowQuery = "SELECT * FROM words where wordId="+(verse.getVerseId()-1);
                Cursor previousRowCursor = database.rawQuery(previousRowQuery, null);
                previousRowCursor.moveToFirst();

                if(!previousRowCursor.isAfterLast()) {
                    if(previousRowCursor.getString(1).length() < 4){
                        verse.setVerseNumber(previousRowCursor.getInt(4) +"-"+ cursor.getInt(4));
                    }
                }
                search.setVerse(verse);

                searchList.add(search);
                previousRowCursor.close();
            }
            cursor.moveToNext();
        }
        cursor.close();

        return searchList;
    }

    /**
     * Word pass: scans every row of the table and counts, ignoring case, how many search words
     * relate to the row's text. A search of two words where the row contains only the first gives
     * a count of 1, and rows with 0 are left out.
     */
    private List<VerseSearch> getMatchedVersesWords(String text, List<VerseSearch> matchedVerses){
        List<VerseSearch> searchList = new ArrayList<>();
        // Splits on single spaces only. Doubled spaces yield empty tokens, which count for no
        // row.
        String[] wordArray = text.split(" ");

        String query = "SELECT * FROM words";
        Cursor cursor = database.rawQuery(query, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // matchedVerses here already holds the exact and substring results, because
            // searchQueryFromBook appends them before this call.
            if(verseContains(matchedVerses, cursor.getInt(0))) {
                int matchVerseWordsCount = 0;
                for (String str : wordArray) {
                    String tmpText = str.toLowerCase();
                    String tmpVerse = cursor.getString(1).toLowerCase();
                    // The second test lets a row longer than 3 characters match when a longer
                    // search word contains the whole row text, e.g. a 4-character row inside a
                    // 6-character word.
                    if (!tmpText.isEmpty() && (tmpVerse.contains(tmpText) || (tmpVerse.length() > 3 && tmpText.contains(tmpVerse)))) {
                        matchVerseWordsCount++;
                    }
                }

                if (matchVerseWordsCount > 0) {
                    VerseSearch search = new VerseSearch();
                    Verse verse = new Verse();

                    // The id is the matched-word count, e.g. 2, so these results sit far below the
                    // countdown ids of the first two passes, and more matched words give a higher
                    // id.
                    search.setSearchId(matchVerseWordsCount);
                    search.setChapterNumber(cursor.getInt(3));
                    search.setBookName(AABUtility.getBookEnglishName(cursor.getInt(2)));
                    search.setAmharicBookName(AABUtility.getBookAmharicName(cursor.getInt(2)));
                    search.setBookCategory(cursor.getInt(2) > 39 ? "new_testament" : "old_testament");
                    verse.setVerse(cursor.getString(1));

                    verse.setVerseId(cursor.getInt(0));
                    verse.setVerseNumber(""+cursor.getInt(4));

                    String previousRowQuery = "SELECT * FROM words where wordId="+(verse.getVerseId()-1);
                    Cursor previousRowCursor = database.rawQuery(previousRowQuery, null);
                    previousRowCursor.moveToFirst();

                    if(!previousRowCursor.isAfterLast()) {
                        if(previousRowCursor.getString(1).length() < 4){
                            verse.setVerseNumber(previousRowCursor.getInt(4) +"-"+ cursor.getInt(4));
                        }
                    }
                    search.setVerse(verse);
                    searchList.add(search);
                    previousRowCursor.close();
                }
            }
            cursor.moveToNext();
        }
        cursor.close();
        return searchList;
    }

    /**
     * Returns true only when no entry in matchedVerses has this id, and false as soon as one does;
     * an empty list gives true. It scans the whole list for each row checked.
     */
    private boolean verseContains(List<VerseSearch> matchedVerses, int wordId){
        boolean isContain = true;
        for (VerseSearch tmpSearch : matchedVerses){
            if(tmpSearch.getVerse().getVerseId() == wordId){
                isContain = false;
                break;
            }
        }
        return isContain;
    }

    /**
     * Runs the three passes in order and appends their results to the exact-match list, which is
     * returned. Each pass receives the list after the earlier results are added, so no row appears
     * twice. Empty text turns the LIKE pattern into %%, which matches every row.
     */
    public List<VerseSearch> searchQueryFromBook(String text){

        List<VerseSearch> matchedVerses = getMatchedVerses(text);

        List<VerseSearch> matchedLikedVerses = getMatchedLikedVerses(text, matchedVerses.size(), matchedVerses);
        matchedVerses.addAll(matchedLikedVerses);

        List<VerseSearch> matchedVersesWords = getMatchedVersesWords(text, matchedVerses);
        matchedVerses.addAll(matchedVersesWords);

        return matchedVerses;
    }

    /**
     * Read all verses of a chapter.
     *
     * @param bookNum the BookNum
     * @param chapterNum the chapterNumber
     * @return Return the chapter
     */
    public Chapter getAmharicChapter(int bookNum, int chapterNum, String bookCategory, String bookName, int language, Context context) {
        List<Verse> verses = new ArrayList<>();
        // Book and chapter are concatenated into the SQL as integers. The merging below treats
        // each returned row's successor as the next verse, so it depends on the order the rows
        // come back in.
        String query = "SELECT * FROM words where BookNum="+bookNum+" and chNum="+chapterNum+";";
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Verse verse = new Verse();
            // Short or cross-referenced entries are merged into the next full verse as a range
            if (cursor.getString(1).length() < 7 || cursor.getString(1).contains("[see")) {
                // Keeps the placeholder's verse number, then skips further rows under 7 characters
                // to the first full row, which takes the range, its own text and its id. E.g.
                // placeholders for verses 4 and 5 followed by verse 6 give one entry numbered 4-6.
                // Only length is rechecked here, so a later row of 7 or more characters containing
                // [see counts as full.
                int tmpIndex = cursor.getInt(4);

                cursor.moveToNext();
                while (!cursor.isAfterLast()) {
                    if (cursor.getString(1).length() < 7 ) {
                        cursor.moveToNext();
                    } else {
                        verse.setVerseId(cursor.getInt(0));
                        verse.setVerseNumber(tmpIndex +"-"+ cursor.getString(4));
                        verses.add(verse);
                        if (cursor.isLast()) {
                            StringBuilder stringBuffer = new StringBuilder(cursor.getString(1));
                            if (" ".equalsIgnoreCase(""+stringBuffer.charAt(stringBuffer.length()- 1))){
                                stringBuffer.deleteCharAt(stringBuffer.length()- 1);
                            }
                            verse.setVerse(stringBuffer.toString() + "\u1368");
                        } else {
                            verse.setVerse(cursor.getString(1) + "\u1368");
                        }
                        // Leaves the cursor on the consumed full row, so the outer moveToNext
                        // steps past it. If only short rows remain, nothing is added for them and
                        // both loops end.
                        break;
                    }
                }

            } else if (cursor.getString(1).contains("<br>")) {
                String tmpVerse = cursor.getString(1);
                // One row holding several verses is split on <br>; the pieces are numbered upward
                // from the row's verse number and share the row's id, so a row for verse 5 with
                // two pieces yields verses 5 and 6. Each piece loses everything up to and
                // including its first ], and a piece with no ] keeps all its text because indexOf
                // gives -1.
                String[] tmpVerseArray = tmpVerse.split("<br>");
                int ind = cursor.getInt(4);
                for (String tmp : tmpVerseArray) {
                    Verse tmpV = new Verse();
                        tmpV.setVerseNumber(""+ind);
                        tmpV.setVerseId(cursor.getInt(0));
                        tmpV.setVerse(tmp.substring(tmp.indexOf(']')+1) + "\u1368");
                        verses.add(tmpV);
                    ind = ind + 1;
                }
            } else {
                verse.setVerseId(cursor.getInt(0));
                verse.setVerseNumber(cursor.getString(4));
                if (cursor.isLast()) {
                    StringBuilder stringBuffer = new StringBuilder(cursor.getString(1));
                    if (" ".equalsIgnoreCase(""+stringBuffer.charAt(stringBuffer.length()- 1))){
                        stringBuffer.deleteCharAt(stringBuffer.length()- 1);
                    }
                    verse.setVerse(stringBuffer.toString() + "\u1368");
                } else {
                    verse.setVerse(cursor.getString(1) + "\u1368");
                }
                verses.add(verse);
            }
            cursor.moveToNext();
        }

        Chapter chapter = new Chapter();
        chapter.setVerses(verses);
        chapter.setChapterNumber(chapterNum);
        chapter.setBookName(bookName);
        chapter.setBookCategory(bookCategory);
        chapter.setLanguage(language);

        cursor.close();
        return chapter;
    }

    /**
     * Ids of every row, placeholders included.
     */
    public List<Integer> getListOfIds(){
        List<Integer> wordIds = new ArrayList<>();
        String query = "SELECT wordId FROM words;";
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            wordIds.add(cursor.getInt(0));
            cursor.moveToNext();
        }
        cursor.close();

        return wordIds;
    }

    public List<Integer> getListOfIdsByBook(int bookNumber){
        List<Integer> wordIds = new ArrayList<>();
        // Keeps only rows longer than 20 characters, which leaves placeholders and very short
        // entries out of the quiz pool for a book.
        String query = "SELECT wordId FROM words where BookNum="+bookNumber+" AND LENGTH(word)>20;";
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            wordIds.add(cursor.getInt(0));
            cursor.moveToNext();
        }
        cursor.close();

        return wordIds;
    }

    /**
     * True only when the row exists and its text is longer than 6 characters, the same 7-character
     * threshold that marks placeholders in the chapter and range logic; a missing id gives false.
     */
    public boolean isValidVerse(int wordId){
        boolean isValid ;

        String query = "SELECT word FROM words WHERE wordId="+wordId+";";
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();

        if(!cursor.isAfterLast()) {
            isValid = cursor.getString(0).length()> 6;

            cursor.close();
        }else{
            cursor.close();
            return false;
        }
        return isValid;
    }

    /**
     * Answer is the row's chapter number, and the three choices are shuffled chapter numbers of
     * the same book with the answer among them. If no row has this id, the Question comes back
     * with none of these fields set.
     */
    public Question getRandomEasyQuestionAmharic(int wordId){
        Question question = new Question();

        String query = "SELECT * FROM words WHERE wordId="+wordId+";";
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();

        if(!cursor.isAfterLast()) {
            question.setId(cursor.getInt(0));
            Verse verse = new Verse();
            verse.setVerseId(cursor.getInt(0));
            verse.setVerse(cursor.getString(1));
            verse.setVerseNumber(""+cursor.getInt(4));
            question.setQuestionVerse(verse);
            int chapterNumber = cursor.getInt(3);
            question.setAnswer(String.valueOf(chapterNumber));

            // A book of fewer than 3 chapters repeats one of them.
            List<String> choiceList = getRandomChoicesChapterNumber(3, getMaxChapterNumber(cursor.getInt(2)), cursor.getInt(3));

            question.setChoiceA(choiceList.get(0));
            question.setChoiceB(choiceList.get(1));
            question.setChoiceC(choiceList.get(2));
            question.setAsked(false);
        }
        cursor.close();
        return question;
    }

    /**
     * Same as the easy form, but with 6 chapter choices. A book of fewer chapters repeats some.
     */
    public Question getRandomMediumQuestionAmharic(int wordId){
        Question question = new Question();

        String query = "SELECT * FROM words WHERE wordId="+wordId+";";
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();

        if(!cursor.isAfterLast()) {
            question.setId(cursor.getInt(0));
            Verse verse = new Verse();
            verse.setVerseId(cursor.getInt(0));
            verse.setVerse(cursor.getString(1));
            verse.setVerseNumber(""+cursor.getInt(4));
            question.setQuestionVerse(verse);
            int chapterNumber = cursor.getInt(3);
            question.setAnswer(String.valueOf(chapterNumber));

            List<String> choiceList = getRandomChoicesChapterNumber(6, getMaxChapterNumber(cursor.getInt(2)), cursor.getInt(3));

            question.setChoiceA(choiceList.get(0));
            question.setChoiceB(choiceList.get(1));
            question.setChoiceC(choiceList.get(2));
            question.setChoiceD(choiceList.get(3));
            question.setChoiceE(choiceList.get(4));
            question.setChoiceF(choiceList.get(5));

            question.setAsked(false);
        }
        cursor.close();
        return question;
    }

    /**
     * Answer is chapter:verse. Two choices come from the question's own chapter, one of them the
     * answer, and two from another chapter of the same book; the four are then shuffled.
     */
    public Question getRandomModerateQuestionAmharic(int wordId){
        Question question = new Question();

        // Explicit columns, so here index 1 is the book, 2 the chapter, 3 the verse number and 4
        // the text, unlike the SELECT * readers.
        String query = "SELECT  wordId, BookNum, chNum, VerseNum, word FROM words WHERE wordId="+wordId+";";
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();

        if(!cursor.isAfterLast()) {
            question.setId(cursor.getInt(0));

            Verse verse = new Verse();
            verse.setVerseId(cursor.getInt(0));
            verse.setVerse(cursor.getString(4));
            verse.setVerseNumber(""+cursor.getInt(3));
            question.setQuestionVerse(verse);

            question.setAnswer(cursor.getInt(2) + ":" + cursor.getInt(3));

            int bookNum = cursor.getInt(1);
            int bookChapterNumber = cursor.getInt(2);

            // The answer verse comes first in this list, followed by one other verse of the same
            // chapter.
            List<String> choiceStrings2 = getRandomChoicesVerseNumber(2, getMaxVerseNumber(bookNum, bookChapterNumber), cursor.getInt(3));
            // Draws a chapter from 1 to the book's last chapter, e.g. 1 to 5 for a five-chapter
            // book.
            int randomChapterNum = new Random().nextInt(getMaxChapterNumber(bookNum)) + 1;

            // When the draw is the question's own chapter and that is the book's last, the step to
            // the next chapter would leave the book, so all four choices come from the own
            // chapter. E.g. a question at 5:3 in a five-chapter book drawing 5 lands here, while a
            // question at 3:1 drawing 3 goes on to use chapter 4.
            if(randomChapterNum == (cursor.getInt(2)) && getMaxChapterNumber(bookNum) == randomChapterNum){
                List<String> choiceStringsAllSame = getRandomChoicesVerseNumber(4, getMaxVerseNumber(bookNum, bookChapterNumber), cursor.getInt(3));

                List<String> list = new ArrayList<>();
                list.add(cursor.getInt(2) +":"+choiceStringsAllSame.get(0));
                list.add(cursor.getInt(2) +":"+choiceStringsAllSame.get(1));
                list.add(cursor.getInt(2) +":"+choiceStringsAllSame.get(2));
                list.add(cursor.getInt(2) +":"+choiceStringsAllSame.get(3));

                // Fisher–Yates shuffle: each step swaps position i with a random position from 0
                // to i, so the answer can end up in any slot.
                Random rand = new Random();
                for (int i = list.size() - 1; i >= 1; i--)
                {
                    int j = rand.nextInt(i + 1);
                    Collections.swap(list, i, j);
                }

                question.setChoiceA(list.get(0));
                question.setChoiceB(list.get(1));
                question.setChoiceC(list.get(2));
                question.setChoiceD(list.get(3));
                question.setAsked(false);

            }else{
                // A drawn chapter that is the question's own gives way to the next one, so the
                // two pairs never share a choice.
                if (randomChapterNum == cursor.getInt(2)) randomChapterNum++;
                // -1 means no fixed answer, so both verses are random picks from the other
                // chapter.
                List<String> choiceStrings1 = getRandomChoicesVerseNumber(2, getMaxVerseNumber(bookNum, randomChapterNum), -1);

                List<String> list = new ArrayList<>();
                list.add(cursor.getInt(2) +":"+choiceStrings2.get(0));
                list.add(cursor.getInt(2) +":"+choiceStrings2.get(1));
                list.add(randomChapterNum +":"+choiceStrings1.get(0));
                list.add(randomChapterNum +":"+choiceStrings1.get(1));

                Random rand = new Random();
                for (int i = list.size() - 1; i >= 1; i--)
                {
                    int j = rand.nextInt(i + 1);
                    Collections.swap(list, i, j);
                }

                question.setChoiceA(list.get(0));
                question.setChoiceB(list.get(1));
                question.setChoiceC(list.get(2));
                question.setChoiceD(list.get(3));
                question.setAsked(false);
            }
        }
        cursor.close();
        return question;
    }

    /**
     * Asks for a full reference. Category 0 draws from the whole table, 1 from books below 40 and
     * any other value from books above 39. The first returned row becomes the question, and its
     * Amharic book name with chapter:verse is the answer; the other three rows supply the wrong
     * choices.
     */
    public Question getAmharicRandomQuestionForRandomQuiz(int category){
        Question question = new Question();

        String query;
        if(category == 0){
            // The subquery picks 4 random ids; the outer query returns those rows with no ORDER
            // BY, so which one comes first and becomes the question is left to SQLite. Fewer than
            // 4 rows makes the get calls below throw.
            query = "SELECT  wordId, BookNum, chNum, VerseNum, word FROM words WHERE wordId IN (SELECT wordId FROM words ORDER BY RANDOM() LIMIT 4);";
        }else if(category == 1){
            query = "SELECT  wordId, BookNum, chNum, VerseNum, word FROM words WHERE wordId IN (SELECT wordId FROM words where BookNum <40 ORDER BY RANDOM() LIMIT 4);";
        } else {
            query = "SELECT  wordId, BookNum, chNum, VerseNum, word FROM words WHERE wordId IN (SELECT wordId FROM words where BookNum >39 ORDER BY RANDOM() LIMIT 4);";
        }

        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();

        int correctNum = 0;
        List<String> stringList = new ArrayList<>();
        while (!cursor.isAfterLast()) {
            // Post-increment: only the first row, while the counter is still 0, takes this branch.
            if (correctNum++ == 0) {
                question.setId(cursor.getInt(0));

                Verse verse = new Verse();
                verse.setVerseId(cursor.getInt(0));
                verse.setVerse(cursor.getString(4));
                verse.setVerseNumber("" + cursor.getInt(3));
                question.setQuestionVerse(verse);

                int bookNum = cursor.getInt(1);
                int bookChapterNumber = cursor.getInt(2);
                int verseNumber = cursor.getInt(3);

                String correctAnswer = AABUtility.getBookAmharicName(bookNum)+" "+bookChapterNumber+":"+verseNumber;

                question.setAnswer(correctAnswer);

                stringList.add(correctAnswer);

            } else {
                int bookNum2 = cursor.getInt(1);
                int bookChapterNumber2 = cursor.getInt(2);
                int verseNumber2 = cursor.getInt(3);
                stringList.add(AABUtility.getBookAmharicName(bookNum2)+" "+bookChapterNumber2+":"+verseNumber2);
            }
            cursor.moveToNext();
        }
        // The answer is already in the list, so after shuffling one of the four choices is always
        // correct.
        Random rand = new Random();
        for (int i = stringList.size() - 1; i >= 1; i--) {
            int j = rand.nextInt(i + 1);
            Collections.swap(stringList, i, j);
        }
        question.setChoiceA(stringList.get(0));
        question.setChoiceB(stringList.get(1));
        question.setChoiceC(stringList.get(2));
        question.setChoiceD(stringList.get(3));

        cursor.close();
        return question;
    }

    /**
     * Same scheme as the moderate form with six choices: three verses of the question's own
     * chapter, the answer included, and three of another chapter, or all six from the own chapter
     * when the drawn chapter is both the question's and the book's last.
     */
    public Question getRandomHardQuestionAmharic(int wordId){
        Question question = new Question();

        String query = "SELECT  wordId, BookNum, chNum, VerseNum, word FROM words WHERE wordId="+wordId+";";
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();

        if(!cursor.isAfterLast()) {
            question.setId(cursor.getInt(0));
            Verse verse = new Verse();
            verse.setVerseId(cursor.getInt(0));
            verse.setVerse(cursor.getString(4));
            verse.setVerseNumber(""+cursor.getInt(3));
            question.setQuestionVerse(verse);
            question.setAnswer(cursor.getInt(2) + ":" + cursor.getInt(3));

            int bookNum = cursor.getInt(1);
            int bookChapterNumber = cursor.getInt(2);
            List<String> choiceStrings = getRandomChoicesVerseNumber(3, getMaxVerseNumber(bookNum, bookChapterNumber), cursor.getInt(3));
            int randomChapterNum = new Random().nextInt(getMaxChapterNumber(bookNum)) + 1;

            if(randomChapterNum == (cursor.getInt(2)) && getMaxChapterNumber(bookNum) == randomChapterNum){
                List<String> choiceStringsAllSame = getRandomChoicesVerseNumber(6, getMaxVerseNumber(bookNum, bookChapterNumber), cursor.getInt(3));

                List<String> list = new ArrayList<>();
                list.add(cursor.getInt(2) +":"+choiceStringsAllSame.get(0));
                list.add(cursor.getInt(2) +":"+choiceStringsAllSame.get(1));
                list.add(cursor.getInt(2) +":"+choiceStringsAllSame.get(2));
                list.add(cursor.getInt(2) +":"+choiceStringsAllSame.get(3));
                list.add(cursor.getInt(2) +":"+choiceStringsAllSame.get(4));
                list.add(cursor.getInt(2) +":"+choiceStringsAllSame.get(5));

                Random rand = new Random();
                for (int i = list.size() - 1; i >= 1; i--)
                {
                    int j = rand.nextInt(i + 1);
                    Collections.swap(list, i, j);
                }

                question.setChoiceA(list.get(0));
                question.setChoiceB(list.get(1));
                question.setChoiceC(list.get(2));
                question.setChoiceD(list.get(3));
                question.setChoiceE(list.get(4));
                question.setChoiceF(list.get(5));
                question.setAsked(false);

            }else{
                // Steps off the own chapter; the case where this would pass the last chapter has
                // already gone to the branch above.
                if (randomChapterNum == cursor.getInt(2)) randomChapterNum++;
                List<String> choiceStrings1 = getRandomChoicesVerseNumber(3, getMaxVerseNumber(bookNum, randomChapterNum), -1);

                List<String> list = new ArrayList<>();
                list.add(cursor.getInt(2) +":"+choiceStrings.get(0));
                list.add(cursor.getInt(2) +":"+choiceStrings.get(1));
                list.add(cursor.getInt(2) +":"+choiceStrings.get(2));
                list.add(randomChapterNum +":"+choiceStrings1.get(0));
                list.add(randomChapterNum +":"+choiceStrings1.get(1));
                list.add(randomChapterNum +":"+choiceStrings1.get(2));

                Random rand = new Random();
                for (int i = list.size() - 1; i >= 1; i--)
                {
                    int j = rand.nextInt(i + 1);
                    Collections.swap(list, i, j);
                }

                question.setChoiceA(list.get(0));
                question.setChoiceB(list.get(1));
                question.setChoiceC(list.get(2));
                question.setChoiceD(list.get(3));
                question.setChoiceE(list.get(4));
                question.setChoiceF(list.get(5));
                question.setAsked(false);
            }
        }
        cursor.close();
        return question;
    }

    public int getMaxVerseNumber(int bookNum, int chapterNum){
        int maxVerseNumber = 0;
        // max() always yields one row, and with no matching rows its NULL reads as 0 through
        // getInt, so a chapter that does not exist gives 0.
        String query = "SELECT max(verseNum) FROM words WHERE BookNum="+bookNum+" AND chNum="+chapterNum;
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        if(!cursor.isAfterLast()) {
            maxVerseNumber = cursor.getInt(0);
            // Logs every result at error level under a fixed tag.
            Log.e("Maxxxxxxx=", String.valueOf(maxVerseNumber));
        }
        cursor.close();
        return maxVerseNumber;
    }

    /**
     * Returns maxChoices numbers in 1..maxVerseNumber, distinct until all of them are used. A
     * correctAnswer other than -1 is placed first and counts toward maxChoices. maxVerseNumber
     * must be positive, or nextInt throws IllegalArgumentException.
     */
    private List<String> getRandomChoicesVerseNumber(int maxChoices, int maxVerseNumber, int correctAnswer){
        List<String> choiceList = new ArrayList<>();
        int tmpNum = 0;
        if(correctAnswer != -1) {
            choiceList.add(String.valueOf(correctAnswer));
            tmpNum = 1;
        }

        int finalNum = new Random().nextInt(maxVerseNumber) + 1;
        int challengeNum = 0;
        while(challengeNum < (maxChoices-tmpNum)) {
            // Redraws while the number is taken, but stops retrying once the list is as long as
            // maxVerseNumber; finalNum then keeps its last value and repeats. E.g. maxChoices 4,
            // maxVerseNumber 2 and correctAnswer 1 give [1, 2, 2, 2]. There is no shuffle here;
            // callers shuffle after adding chapter prefixes.
            while(choiceList.contains(String.valueOf(finalNum)) && choiceList.size() < maxVerseNumber){
                finalNum = new Random().nextInt(maxVerseNumber) + 1;
            }
            choiceList.add(String.valueOf(finalNum));
            challengeNum++;
        }
        return choiceList;
    }

    public int getMaxChapterNumber(int bookNum){
        int maxChapterNumber = 0;
        // Same NULL-to-0 reading as getMaxVerseNumber, so an unknown book gives 0.
        String query = "SELECT max(chNum) FROM words WHERE BookNum="+bookNum+";";
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        if(!cursor.isAfterLast()) {
            maxChapterNumber = cursor.getInt(0);
        }
        cursor.close();
        return maxChapterNumber;
    }

    /**
     * Always includes correctAnswer and then shuffles. The others are distinct until all of
     * 1..maxChapterNum are used. Needs maxChapterNum above 0 for nextInt.
     */
    private List<String> getRandomChoicesChapterNumber(int maxChoices, int maxChapterNum, int correctAnswer){
        List<String> choiceList = new ArrayList<>();
        choiceList.add(String.valueOf(correctAnswer));

        int finalNum = new Random().nextInt(maxChapterNum) + 1;
        int challengeNum = 0;
        while(challengeNum < (maxChoices-1)) {
            // Same retry rule as the verse helper: once the choices cover 1..maxChapterNum, the
            // last pick repeats, so a one-chapter book asked for three choices gives [1, 1, 1].
            while(choiceList.contains(String.valueOf(finalNum)) && choiceList.size() < maxChapterNum){
                finalNum = new Random().nextInt(maxChapterNum) + 1;
            }
            choiceList.add(String.valueOf(finalNum));
            challengeNum++;
        }

        Random rand = new Random();
        for (int i = choiceList.size() - 1; i >= 1; i--)
        {
            int j = rand.nextInt(i + 1);
            Collections.swap(choiceList, i, j);
        }
        return choiceList;
    }

    /**
     * Asks which book a verse is from: the answer is the Amharic book name and the four choices
     * are book names, one of them the answer.
     */
    public Question prepareAndGetQuestion(int wordId){
        Question question = new Question();

        String query = "SELECT * FROM words WHERE wordId="+wordId+";";
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();

        if(!cursor.isAfterLast()) {
            question.setId(cursor.getInt(0));
            Verse verse = new Verse();
            verse.setVerseId(cursor.getInt(0));
            // Appends chapter and verse in brackets to the shown text, e.g. chapter 3 verse 16
            // gives text[3][16].
            verse.setVerse(cursor.getString(1) + "["
                    + cursor.getString(3)
                    + "]["
                    + cursor.getInt(4)
                    + "]");
            String verseNumber = cursor.getString(4);

            String previousRowQuery = "SELECT * FROM words WHERE wordId="+(wordId-1)+";";
            Cursor indexCursor = database.rawQuery(previousRowQuery, null);
            indexCursor.moveToFirst();

            // Walk back over short placeholder entries to build a verse range
            if(!indexCursor.isAfterLast()) {
                // Walks back from wordId-1 while rows are under 7 characters, keeping the verse
                // number of the earliest such row; at the first full row the number becomes
                // earliest-current. E.g. verse 8 at id 100, with ids 99 and 98 short for verses 7
                // and 6 and id 97 full, gives 6-8. Running past the first id ends the walk with no
                // range.
                if(indexCursor.getString(1).length() < 7){
                    String tmpIndex = String.valueOf(indexCursor.getInt(4));
                    int tmpId = 2;
                    while(true) {
                        String tmpQuery = "SELECT * FROM words WHERE wordId=" + (wordId - tmpId) + ";";
                        // Each cursor is closed before the variable is reused, and the last one is
                        // closed after the block.
                        indexCursor.close();
                        indexCursor = database.rawQuery(tmpQuery, null);
                        indexCursor.moveToFirst();
                        if(!indexCursor.isAfterLast()) {
                            if(indexCursor.getString(1).length() < 7 ) {
                                tmpIndex = String.valueOf(indexCursor.getInt(4));
                                tmpId++;
                                continue;
                            }else{
                                verseNumber = tmpIndex +"-"+ cursor.getInt(4);
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
            }
            indexCursor.close();
            verse.setVerseNumber(verseNumber);
            question.setQuestionVerse(verse);
            question.setAnswer(AABUtility.getBookAmharicName(cursor.getInt(2)));

            List<String> choiceList = getRandomChoices(cursor.getInt(2));

            question.setChoiceA(choiceList.get(0));
            question.setChoiceB(choiceList.get(1));
            question.setChoiceC(choiceList.get(2));
            question.setChoiceD(choiceList.get(3));
            question.setAsked(false);
        }

        cursor.close();
        return question;
    }

    private List<String> getRandomChoices(int correctAnswer){
        List<String> choiceList = new ArrayList<>();

        // Draws book numbers from 1 to 65 only.
        int finalNum = new Random().nextInt(65) + 1;
        int challengeNum = 0;
        while(challengeNum < 4) {
            // Rejects the answer's book and any name already picked, so the four wrong choices are
            // distinct.
            while(finalNum == (correctAnswer) || choiceList.contains(AABUtility.getBookAmharicName(finalNum))){
                finalNum = new Random().nextInt(65) + 1;
            }
            choiceList.add(AABUtility.getBookAmharicName(finalNum));
            challengeNum++;
            // Setting finalNum to the answer forces the inner loop to draw afresh for the next
            // wrong choice.
            finalNum = correctAnswer;
        }
        // Inserts the answer at a random index from 0 to 3 among the four wrong choices, giving
        // five names. The answer always lies in the first four, the only ones
        // prepareAndGetQuestion reads, so the name pushed to index 4 goes unused.
        choiceList.add(new Random().nextInt(4),AABUtility.getBookAmharicName(correctAnswer));
        return choiceList;
    }

}
