/*
 * Exercises the helper package on the shipped databases under Robolectric: verse search ranking in
 * English and Amharic, whole-chapter reads, the daily verse, text marking with coloured, bold and
 * enlarged spans, and tinting of menu icons and view backgrounds. Before every test the
 * application context is fetched and book naming is initialized, the same first step the app
 * takes, so every call that returns book names runs after it. Both search tests share assertRanked
 * to check the order and scores of a result list. The tinting test renders drawables to a bitmap
 * and reads back their colour.
 */
package com.bridevik.bibleversequiz.helper;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.core.content.ContextCompat;

import com.bridevik.bibleversequiz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Jobs 12 to 15: the helper package's public calls, on the shipped databases, as the app makes them. */
@RunWith(RobolectricTestRunner.class)
public class HelperCallsTest {

    private Context context;

    @Before
    public void initializeAsTheAppDoes() {
        // The application context from Robolectric, used by every database and resource call in
        // these tests.
        context = RuntimeEnvironment.getApplication();
        AABUtility.initializeBooksNaming(context);
    }

    /** After any exact matches: the verses containing the text, then those matching its words. */
    private static void assertRanked(List<VerseSearch> results, String contained, String... words) {
        // Verse ids seen so far, so a verse listed twice fails the add below.
        Set<Integer> verseIds = new HashSet<>();
        // Length of the leading run of results whose text holds the whole phrase; an exact match
        // also holds it and so counts as position 0.
        int containing = 0;
        for (VerseSearch result : results) {
            String verse = result.getVerse().getVerse();
            assertTrue("listed twice: " + verse, verseIds.add(result.getVerse().getVerseId()));
            // The run grows only while every earlier result was in it, because only then does the
            // set size minus one equal containing. For example, the third result, with containing
            // at 2, must score Integer.MAX_VALUE - 2. Once one result falls outside the run, every
            // later one is scored by words.
            if (containing == verseIds.size() - 1 && verse.contains(contained)) {
                assertEquals(Integer.MAX_VALUE - containing++, result.getSearchId());
            } else {
                // Outside the run the search id must equal how many of the words the verse holds,
                // for example 1 for a verse with only "bright".
                int matched = 0;
                for (String word : words) {
                    matched += verse.contains(word) ? 1 : 0;
                }
                assertEquals(verse, matched, result.getSearchId());
            }
        }
        // The list must have at least one phrase match, followed by at least one word-only match.
        assertTrue(containing > 0);
        assertTrue(results.size() > containing);
    }

    @Test
    public void englishSearchRanksExactThenContainingThenWordMatches() {
        EnglishBibleDatabaseAccess access = EnglishBibleDatabaseAccess.getInstance(context);
        access.open();
        // The t_web table is searched for the two-word phrase, and the ranking is checked as
        // above.
        List<VerseSearch> results = access.searchQueryFromBook("t_web", "bright garden");
        assertRanked(results, "bright garden", "bright", "garden");

        // Searching with a verse's full text puts that verse first with the top score. Verse id 1
        // is Genesis 1:1, and the result carries its English and Amharic book names and its
        // testament category.
        VerseSearch first = access.searchQueryFromBook("t_web", "WEB practice line: the bright garden rests by the hill.").get(0);
        assertEquals(Integer.MAX_VALUE, first.getSearchId());
        assertEquals(1, first.getVerse().getVerseId());
        assertEquals("Genesis", first.getBookName());
        assertEquals("ኦሪት ዘፍጥረት", first.getAmharicBookName());
        assertEquals("old_testament", first.getBookCategory());
        assertEquals(1, first.getChapterNumber());
        assertEquals("1", first.getVerse().getVerseNumber());
    }

    @Test
    public void amharicSearchRanksExactThenContainingThenWordMatches() {
        AmharicBibleDatabaseAccess access = AmharicBibleDatabaseAccess.getInstance(context);
        access.open();
        String text = "የአማርኛ ልምምድ መስመር፦ ትንሹ አትክልት በኮረብታው ላይ ያርፋል።";
        // The Amharic search takes no table name; the full verse text again comes back first with
        // the top score.
        List<VerseSearch> results = access.searchQueryFromBook(text);
        assertEquals(Integer.MAX_VALUE, results.get(0).getSearchId());
        assertEquals(text, results.get(0).getVerse().getVerse());
        assertEquals("Genesis", results.get(0).getBookName());
        assertEquals("1", results.get(0).getVerse().getVerseNumber());

        List<VerseSearch> ranked = access.searchQueryFromBook("ትንሹ አትክልት");
        assertRanked(ranked, "ትንሹ አትክልት", "ትንሹ", "አትክልት");
        // A doubled space matches no verse by itself.
        assertEquals(ranked.size(), access.searchQueryFromBook("ትንሹ  አትክልት").size());
        // get() throws when no Revelation verse is found, so this also requires a match in the New
        // Testament.
        VerseSearch newTestament = ranked.stream().filter(r -> r.getBookName().equals("Revelation")).findFirst().get();
        assertEquals("new_testament", newTestament.getBookCategory());
        assertEquals("የዮሐንስ ራእይ", newTestament.getAmharicBookName());
    }

    @Test
    public void chaptersAreReadWithAllTheirVerses() {
        EnglishBibleDatabaseAccess english = EnglishBibleDatabaseAccess.getInstance(context);
        english.open();
        // Genesis 1 holds 12 verses, Matthew 2 holds 12 too (10 + (book + chapter) % 4).
        List<Verse> verses = english.getEnglishChapter("t_ylt", 1, 1, "old_testament", "Genesis", 0, context).getVerses();
        assertEquals(12, verses.size());
        // Verse numbers must run from 1 to 12 in order, and each text must be the YLT practice
        // line ending in a literal ".*".
        for (int i = 0; i < 12; i++) {
            assertEquals(String.valueOf(i + 1), verses.get(i).getVerseNumber());
            assertTrue(verses.get(i).getVerse().matches("YLT practice line: .+\\.\\*"));
        }

        AmharicBibleDatabaseAccess amharic = AmharicBibleDatabaseAccess.getInstance(context);
        amharic.open();
        // Book 40, chapter 2 is Matthew 2; its twelfth verse must end with ። and then the
        // character U+1368.
        verses = amharic.getAmharicChapter(40, 2, "new_testament", "Matthew", 1, context).getVerses();
        assertEquals(12, verses.size());
        assertEquals("12", verses.get(11).getVerseNumber());
        assertTrue(verses.get(11).getVerse().matches("የአማርኛ ልምምድ መስመር፦ .+።\u1368"));
    }

    @Test
    public void theDailyVerseNamesItsBookChapterAndVerse() {
        String daily = AABUtility.getDailyVerse(context);
        // The daily verse is one reference line, a newline, then the verse text. The reference is
        // the Amharic book name, a space, then chapter and verse joined by ፤.
        String reference = daily.substring(0, daily.indexOf('\n'));
        // Cutting at the last space keeps whole a book name that itself holds spaces.
        String name = reference.substring(0, reference.lastIndexOf(' '));
        int book = 1;
        // Book ids are tried from 1 upward until one's Amharic name equals the name read.
        while (!AABUtility.getBookAmharicName(book).equals(name)) {
            book++;
        }
        String[] chapterAndVerse = reference.substring(name.length() + 1).split("፤");
        int chapter = Integer.parseInt(chapterAndVerse[0]);
        int verse = Integer.parseInt(chapterAndVerse[1]);
        AmharicBibleDatabaseAccess access = AmharicBibleDatabaseAccess.getInstance(context);
        access.open();
        // The category is passed empty; only the verse list is read.
        List<Verse> verses = access.getAmharicChapter(book, chapter, "", name, 1, context).getVerses();
        // The list index is verse - 1 because verse numbers start at 1. The stored verse ends with
        // U+1368, which the daily text lacks, so it is appended before comparing.
        assertEquals(verses.get(verse - 1).getVerse(), daily.substring(daily.indexOf('\n') + 1) + "\u1368");
    }

    private static int spanStart(Spanned text, Class<?> type, int nth) {
        // Index nth counts in the order getSpans returns the spans, which need not be sorted by
        // position.
        Object[] spans = text.getSpans(0, text.length(), type);
        return text.getSpanStart(spans[nth]);
    }

    @Test
    public void markingBoldsAndColoursTheKeysAndGoldenWords() {
        int purple = ContextCompat.getColor(context, R.color.purple_500);
        int teal = ContextCompat.getColor(context, R.color.teal_700);

        // There are two colour spans, one per key: "Bright" at 2 and "road" at 24. The lowercase
        // "bright" at 17 is left plain.
        Spanned marked = (Spanned) AABUtility.getCustomizedText("A Bright lamp, a bright road", "bright road", context, R.color.purple_500);
        ForegroundColorSpan[] colours = marked.getSpans(0, marked.length(), ForegroundColorSpan.class);
        assertEquals(2, colours.length);
        assertEquals(purple, colours[0].getForegroundColor());
        // Case is ignored, and only the first place of each key is marked.
        assertEquals(2, marked.getSpanStart(colours[0]));
        assertEquals(8, marked.getSpanEnd(colours[0]));
        // The same range, 2 to 8, is also set in bold.
        assertEquals(Typeface.BOLD, marked.getSpans(2, 8, StyleSpan.class)[0].getStyle());

        String golden = AABUtility.getGoldenWordsEnglish(AABUtility.GOLDEN_WORD_MODE_YES);
        SpannableString multiple = AABUtility.getCustomizedTextMultiple("God is near, 1 God, lamp and lamp",
                "1 lamp", golden, context, R.color.purple_500, R.color.teal_700);
        // In "God is near, 1 God, lamp and lamp" the golden word God sits at 0 and 15, and the
        // keys are "1" and "lamp". Span starts are sorted by colour: teal for golden words, purple
        // for keys.
        List<Integer> goldenStarts = new ArrayList<>();
        List<Integer> markedStarts = new ArrayList<>();
        for (ForegroundColorSpan span : multiple.getSpans(0, multiple.length(), ForegroundColorSpan.class)) {
            (span.getForegroundColor() == teal ? goldenStarts : markedStarts).add(multiple.getSpanStart(span));
        }
        Collections.sort(goldenStarts);
        Collections.sort(markedStarts);
        assertEquals(Arrays.asList(0, 15), goldenStarts);          // every "God"
        assertEquals(Arrays.asList(13, 29), markedStarts);         // "1", and the last "lamp"
        // The enlarged span for the key "1" at 13 reaches one character on either side, from 12 to
        // 15.
        RelativeSizeSpan[] bigger = multiple.getSpans(0, multiple.length(), RelativeSizeSpan.class);
        assertEquals(12, multiple.getSpanStart(bigger[0]));        // " 1 " around the key "1"
        assertEquals(15, multiple.getSpanEnd(bigger[0]));
        // A "1" at either edge of the text is enlarged up to that edge.
        for (String edge : new String[]{"1 lamp", "lamp 1"}) {
            Spanned enlarged = AABUtility.getCustomizedTextMultiple(edge, "1", golden, context, R.color.purple_500, R.color.teal_700);
            RelativeSizeSpan span = enlarged.getSpans(0, 6, RelativeSizeSpan.class)[0];
            // For "1 lamp" the span is 0 to 2; for "lamp 1" it is 4 to 6, ending at the end of the
            // text.
            assertEquals(edge.indexOf('1') == 0 ? 0 : 4, enlarged.getSpanStart(span));
            assertEquals(edge.indexOf('1') == 0 ? 2 : 6, enlarged.getSpanEnd(span));
        }

        // "road" sits at 0, 9 and 18. The first colour span in the array starts at 18, the last
        // place, and the upper-case key still matches.
        SpannableString sample = AABUtility.applyTextMarkingMultipleColorSample(new SpannableString("road and Road and road"),
                new String[]{"ROAD"}, context, R.color.purple_500);
        assertEquals(18, spanStart(sample, ForegroundColorSpan.class, 0));

        // With golden words off, the Amharic list is empty; with them on, it holds the given word.
        assertEquals("", AABUtility.getGoldenWordsAmharic(AABUtility.GOLDEN_WORD_MODE_NO));
        assertTrue(AABUtility.getGoldenWordsAmharic(AABUtility.GOLDEN_WORD_MODE_YES).contains("ኢየሱስ"));
    }

    private static int centre(Drawable drawable) {
        // Draws the drawable into a 48 by 48 bitmap and reads the centre pixel, so a tint is
        // checked by what is painted rather than by drawable state.
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 48, 48);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(24, 24);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tintingPaintsMenuIconsAndBackgroundsInTheGivenColour() {
        // The ImageView only serves as the anchor the popup menu needs; the menu holds the
        // inflated filter item.
        PopupMenu popup = new PopupMenu(context, new ImageView(context));
        popup.getMenuInflater().inflate(R.menu.quzi_filter_bible, popup.getMenu());
        MenuItem filter = popup.getMenu().findItem(R.id.filter_bible);
        AABUtility.tintMenuItem(context, filter, R.color.teal_700);
        assertEquals(ContextCompat.getColor(context, R.color.teal_700), centre(filter.getIcon()));

        ImageView view = new ImageView(context);
        // The background starts white, so the centre pixel shows the colour the tint painted.
        view.setBackground(new ColorDrawable(0xFFFFFFFF));
        AABUtility.tintImageView(context, view, R.color.purple_700);
        assertEquals(ContextCompat.getColor(context, R.color.purple_700), centre(view.getBackground()));
    }
}
