/*
 * Static helpers used across the app: they tint icons, build SpannableStrings that bold and colour
 * chosen words of a verse, load book names and the stored version settings into static fields, and
 * pick a random verse for display. initializeBooksNaming must run before getBookEnglishName or
 * getBookAmharicName, because it fills the lists those getters read. The marking methods
 * lower-case both the verse and the keys, search the lower-cased copy, and place spans at the same
 * positions in the original text.
 */
package com.bridevik.bibleversequiz.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.bridevik.bibleversequiz.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class AABUtility {

    /**
     * Each list holds the Old Testament names followed by the New Testament names, so index
     * bookNumber-1 maps a 1-based book number to its name. Both stay null until
     * initializeBooksNaming runs.
     */
    private static List<String> booksEnglishName;
    private static List<String> booksAmharicName;

    public static final String BOOK_CATEGORY_OLD_TESTAMENT = "old_testament";
    public static final String BOOK_CATEGORY_NEW_TESTAMENT = "new_testament";
    /**
     * Starts at 4. initializeBooksNaming overwrites it from the setting record with id 0, and sets
     * selectedFilterVersion from the other record, which otherwise keeps Java's default of 0.
     */
    public static int selected_bible_version = 4;
    public static int selectedFilterVersion;
    public static final int DARK_MODE = 16499807;
    public static final int AUTO_DARK_MODE = 16632415;
    public static final int SAVE_HISTORY_MODE = 18324431;
    public static final int ANIMATION_MODE = 28067391;
    public static final int IN_APP_KEYBOARD_MODE = 394763263;
    public static final int TEXT_SIZE_MODE = 26778575;
    public static final int MARK_GOLDEN_WORDS_MODE = 394763183;

    public static int GOLDEN_WORD_MODE_YES = 1;
    public static int GOLDEN_WORD_MODE_NO = -1;
    /**
     * Only GOLDEN_WORD_MODE_YES returns the word list; any other value, including
     * GOLDEN_WORD_MODE_NO, returns an empty string.
     */
    public static String getGoldenWordsAmharic(int golden_word_mode) {
        return golden_word_mode == GOLDEN_WORD_MODE_YES ? GOLDEN_WORDS_AMHARIC : "";
    }
    public static String getGoldenWordsEnglish(int golden_word_mode) {
        return golden_word_mode == GOLDEN_WORD_MODE_YES ? GOLDEN_WORDS_ENGLISH : "";
    }

    /**
     * Entries are separated by underscores rather than spaces, so that multi-word entries such as
     * "Holy Spirit" stay whole when getCustomizedTextMultiple splits on '_'.
     */
    private static final String GOLDEN_WORDS_AMHARIC="ጌታ_እግዚአብሔር_ኢየሱስ_ክርስቶስ_ማርያም_መንፈስ ቅዱስ";
    private static final String GOLDEN_WORDS_ENGLISH="God_Jesus_Emanuel_Holy Ghost_Holy Spirit_Spirit_Mary_Lord";

   private static boolean settingChangesOccurred = false;

    public static boolean isSettingChangesOccurred() {
        return settingChangesOccurred;
    }

    public static void setSettingChangesOccurred(boolean settingChangesOccurred) {
        AABUtility.settingChangesOccurred = settingChangesOccurred;
    }

    /**
     * Wraps the current icon with DrawableCompat so the tint works across API levels, tints it
     * with the colour resource and puts the wrapped drawable back on the item. The item must
     * already have an icon.
     */
    public static void tintMenuItem(Context context, MenuItem menuItem, int colorResource){
        Drawable drawable = DrawableCompat.wrap(menuItem.getIcon());
        DrawableCompat.setTint(drawable,context.getResources().getColor(colorResource));
        menuItem.setIcon(drawable);
    }

    public static void tintImageView(Context context, ImageView view, int colorResource){
        Drawable drawable = DrawableCompat.wrap(view.getBackground());
        DrawableCompat.setTint(drawable,context.getResources().getColor(colorResource));
        view.setBackground(drawable);
    }

    /**
     * Quiz keys are split on spaces and golden words on underscores. An empty golden string splits
     * into one empty key, which the marker handles in its fallback branch.
     */
    public static SpannableString getCustomizedTextMultiple(String text, String toBeMarked, String goldenWords, Context context, int colorResource, int goldenWordColorResource){
        return applyTextMarkingMultipleColor(text,toBeMarked.split(" "), goldenWords.split("_") ,context,colorResource,goldenWordColorResource);
    }

    public static CharSequence getCustomizedText(String text, String toBeMarked, Context context, int colorResource){
        return applyTextMarking(text,toBeMarked.split(" "),context,colorResource);
    }

    /**
     * Marks only the first occurrence of each key, making it bold and coloured with colorResource;
     * keys not found in the verse are skipped.
     */
    private static CharSequence applyTextMarking(String textOfVerse, String[] toBemarked, Context context,int colorResource){
        SpannableString spannableString = new SpannableString(textOfVerse);

        String verse = textOfVerse.toLowerCase(Locale.ENGLISH);

        for (String key : toBemarked){
            key = key.toLowerCase(Locale.ENGLISH);
            if (verse.contains(key)){//highlight some words in the string
                StyleSpan spanBold = new StyleSpan(Typeface.BOLD);//make words bold
                int first = verse.indexOf(key);
                int last = first + key.length();
                spannableString.setSpan(spanBold,first,last,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorResource)), first, last, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * Makes two passes over one SpannableString. First, each golden word found is marked at every
     * position getRepeatedIndexes returns. Then each quiz key is marked at its last occurrence
     * with colorResource, and the keys "1" and "1-…" also get an enlarged span.
     */
    private static SpannableString applyTextMarkingMultipleColor(String textOfVerse, String[] toBemarked,String[] toBeMarkedGolden , Context context, int colorResource, int goldenWordColorResource){
        SpannableString spannableString = new SpannableString(textOfVerse);

        String verse = textOfVerse.toLowerCase(Locale.ENGLISH);

        for (String key : toBeMarkedGolden){
            key = key.toLowerCase(Locale.ENGLISH);
            if (verse.contains(key)){//highlight some words in the string
                StyleSpan spanBold = new StyleSpan(Typeface.BOLD);//make words bold
                int first = verse.indexOf(key);
                int last = first + key.length();

                // An empty list here means the key is empty: contains accepts an empty string, but
                // getRepeatedIndexes returns nothing for it, so the branch below places
                // zero-length spans at 0..0.
                List<Indexes> rangeList = getRepeatedIndexes(verse,key);

                if (rangeList == null || rangeList.size()==0){
                    spannableString.setSpan(spanBold,first,last,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(goldenWordColorResource)), first, last, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }else{
                    for(Indexes pair : rangeList){
                        int firstIndex = pair.getFirst();
                        int lastIndex = pair.getSecond();

                        StyleSpan spanBoldG = new StyleSpan(Typeface.BOLD);//make words bold
                        spannableString.setSpan(spanBoldG,firstIndex,lastIndex,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(goldenWordColorResource)), firstIndex, lastIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
            }
        }


        for (String key : toBemarked){
            key = key.toLowerCase(Locale.ENGLISH);
            if (verse.contains(key)){//highlight some words in the string
                StyleSpan spanBold = new StyleSpan(Typeface.BOLD);//make words bold
                int first = verse.lastIndexOf(key);
                int last = first + key.length();
                // Key "1" gets a 2x size span from one character before to one after the match.
                // For "abc 1 x" the match is at 4, so the span is 3..6. At the edges of the text
                // the span stops there.
                if (key.equalsIgnoreCase("1")){
                    spannableString.setSpan(new RelativeSizeSpan(2f), Math.max(first - 1, 0), Math.min(last + 1, verse.length()), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }else if (key.startsWith("1-")){
                    spannableString.setSpan(new RelativeSizeSpan(2f), Math.max(first - 1, 0), Math.min(last + 3, verse.length()), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                spannableString.setSpan(spanBold,first,last,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorResource)), first, last, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * Adds spans to the given SpannableString in place and returns that same object. Each key is
     * marked only at its last occurrence.
     */
    public static SpannableString applyTextMarkingMultipleColorSample(SpannableString spannableString, String[] toBemarked, Context context, int colorResource){
        // the text and the keys are both lower-cased, so case is ignored
        String verse = spannableString.toString().toLowerCase(Locale.ENGLISH);

        for (String key : toBemarked){
            key = key.toLowerCase(Locale.ENGLISH);
            if (verse.contains(key)){//highlight some words in the string
                StyleSpan spanBold = new StyleSpan(Typeface.BOLD);//make words bold
                int first = verse.lastIndexOf(key);
                int last = first + key.length();
                spannableString.setSpan(spanBold,first,last,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorResource)), first, last, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * Returns start/end pairs of matches, or an empty list for null or empty input; after each
     * match the search resumes one character past its end. For "god is god" and "god": it adds
     * (0,3) and restarts at 4, finds 7 and adds (7,10), then index 11 exceeds the length and the
     * list is returned.
     */
    private static List<Indexes> getRepeatedIndexes(String text, String toSearch) {
        List<Indexes> indexesList = new ArrayList<>();
        if(text == null || toSearch == null || toSearch.length() == 0 || text.length() == 0) {
            return indexesList;
        }

        int index = 0, lastShouldCount = 0;
        while(lastShouldCount <= text.length()) {
            if(index < text.length()) {
                index = text.indexOf(toSearch, index);
                lastShouldCount = toSearch.length() + index;
            } else {
                return indexesList;
            }
            if(index == -1) {
                return indexesList;
            } else {
                if (lastShouldCount <= text.length()) {
                    indexesList.add(new Indexes(index, lastShouldCount));
                }
                index += lastShouldCount - index + 1;
            }
        }
        return indexesList;
    }

    /**
     * Start (inclusive) and end (exclusive) offsets of a match, in the form setSpan takes.
     */
    private static class Indexes {
        private final int first;
        private final int second;

        Indexes(int first, int second) {
            this.first = first;
            this.second = second;
        }

        int getFirst() {
            return first;
        }

        int getSecond() {
            return second;
        }

        @Override
        public String toString() {
            return "Indexes{" + "first=" + first + ", second=" + second + '}';
        }
    }

    /**
     * Reads four string-array resources and joins Old Testament then New Testament entries for
     * each language. It parses them through BookNameManipulation: English entries lose their
     * chapter suffix, while Amharic entries are kept whole. It then loads the stored settings into
     * the static version fields.
     */
    public static void initializeBooksNaming(Context context){
        String[] booksEnglishNewTestament = context.getResources().getStringArray(R.array.list_items_books_english_new_testament);
        String[] booksAmharicNewTestament = context.getResources().getStringArray(R.array.list_items_books_amharic_new_testament);
        String[] booksEnglishOldTestament = context.getResources().getStringArray(R.array.list_items_books_english_old_testament);
        String[] booksAmharicOldTestament = context.getResources().getStringArray(R.array.list_items_books_amharic_old_testament);

        String[] booksAmharic = new String[booksAmharicOldTestament.length+booksAmharicNewTestament.length];
        String[] booksEnglish = new String[booksEnglishOldTestament.length+booksEnglishNewTestament.length];

        System.arraycopy(booksEnglishOldTestament,0,booksEnglish,0,booksEnglishOldTestament.length);
        System.arraycopy(booksEnglishNewTestament,0,booksEnglish,booksEnglishOldTestament.length,booksEnglishNewTestament.length);
        System.arraycopy(booksAmharicOldTestament,0,booksAmharic,0,booksAmharicOldTestament.length);
        System.arraycopy(booksAmharicNewTestament,0,booksAmharic,booksAmharicOldTestament.length,booksAmharicNewTestament.length);

        BookNameManipulation bookNameManipulationEnglish = new BookNameManipulation(booksEnglish);
        BookNameManipulation bookNameManipulationAmharic = new BookNameManipulation(booksAmharic);

        booksEnglishName = bookNameManipulationEnglish.getBookNames(BookNameManipulation.ENGLISH_NAMES);

        booksAmharicName = bookNameManipulationAmharic.getBookNames(BookNameManipulation.AMHARIC_NAMES);

        SQLiteHelperSetting sqLiteHelperSetting = new SQLiteHelperSetting(context);
        List<BibleQuizSetting> settingRecords = sqLiteHelperSetting.getAllSettingRecords();

        // With exactly two records, the one whose id is 0 holds the Bible version and the other
        // holds the filter version. In every other case defaults are inserted and the static
        // fields are left unchanged.
        if (settingRecords.size()==2){
            if (settingRecords.get(0).getId()==0){
                selected_bible_version = settingRecords.get(0).getValue();
                selectedFilterVersion = settingRecords.get(1).getValue();
            }else if (settingRecords.get(1).getId()==0){
                selected_bible_version = settingRecords.get(1).getValue();
                selectedFilterVersion = settingRecords.get(0).getValue();
            }else {
                // The inserted defaults, 4 for id 0 and 0 for id 1, equal the initial values of
                // selected_bible_version and selectedFilterVersion.
                BibleQuizSetting bibleQuizSetting1 = new BibleQuizSetting();
                bibleQuizSetting1.setId(0);
                bibleQuizSetting1.setValue(4);
                sqLiteHelperSetting.insertNewSettingRecord(bibleQuizSetting1);

                BibleQuizSetting bibleQuizSetting2 = new BibleQuizSetting();
                bibleQuizSetting2.setId(1);
                bibleQuizSetting2.setValue(0);
                sqLiteHelperSetting.insertNewSettingRecord(bibleQuizSetting2);
            }
        }else {
            BibleQuizSetting bibleQuizSetting1 = new BibleQuizSetting();
            bibleQuizSetting1.setId(0);
            bibleQuizSetting1.setValue(4);
            sqLiteHelperSetting.insertNewSettingRecord(bibleQuizSetting1);

            BibleQuizSetting bibleQuizSetting2 = new BibleQuizSetting();
            bibleQuizSetting2.setId(1);
            bibleQuizSetting2.setValue(0);
            sqLiteHelperSetting.insertNewSettingRecord(bibleQuizSetting2);
        }
    }

    /**
     * bookNumber is 1-based over the combined list, so 1 gives the first Old Testament name; a
     * number outside the list throws IndexOutOfBoundsException.
     */
    public static String getBookAmharicName(int bookNumber) {
        return booksAmharicName.get(bookNumber-1);
    }

    public static String getBookEnglishName(int bookNumber) {
        return booksEnglishName.get(bookNumber-1);
    }

    /**
     * Draws random ids until isValidVerse accepts one, builds the question for that id, and
     * returns the answer and reference on one line with the verse text on the next.
     */
    public static String getDailyVerse(Context context){
        AmharicBibleDatabaseAccess databaseAccess = AmharicBibleDatabaseAccess.getInstance(context);
        databaseAccess.open();

        List<Integer> listOfIds = databaseAccess.getListOfIds();

        Random random = new Random();
        // Random.nextInt throws IllegalArgumentException when the id list is empty. Otherwise the
        // loop keeps drawing, possibly repeating ids, until a valid one comes up.
        int id = listOfIds.get(random.nextInt(listOfIds.size()));
        boolean notFound = true;
        while (notFound){
            if (databaseAccess.isValidVerse(id)){
                notFound=false;
            }else {
                id = listOfIds.get(random.nextInt(listOfIds.size()));
            }
        }

        Question question = databaseAccess.prepareAndGetQuestion(id);
        String verseWithReference = question.getQuestionVerse().getVerse();
        // The stored verse must contain '[': the text before it is the verse and the bracketed
        // part becomes the reference. For "In the beginning[1][1]", the reference is "1፤1" and the
        // text is "In the beginning".
        String chapterAndVerse =  verseWithReference.substring(verseWithReference.indexOf("[")).replace("][","፤").replace("[","").replace("]","");
        String verseText = verseWithReference.substring(0,verseWithReference.indexOf("["));
        String questionString = question.getAnswer()+" "+chapterAndVerse+"\n"+verseText;
        System.out.println("Random Verse=="+questionString);
        return questionString;
    }

    static void startNotificationServices(Context context){
    }
}
