/*
 * Checks the reading plan without Android. It covers the yearly table by month and day, how each
 * form of reference expands into single verses, how empty and bad text are handled, and which
 * years have a schedule.
 */
package tv.brirodex.bibleasv.manager;

import org.junit.Test;

import java.util.Calendar;
import java.util.List;

import tv.brirodex.bibleasv.manager.TodayReadingManager.TodayVerse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class TodayReadingManagerTest {
    @Test
    public void todaysReadingFillsTodaysVerses() {
        TodayReadingManager.init();
        TodayReadingManager.getTodayReading();

        Calendar today = Calendar.getInstance();
        String text = TodayReadingManager.getTodayReading(today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        assertEquals(TodayReadingManager.getReadingVerse(text).size(), TodayReadingManager.mTodayVerses.size());
        assertTrue(TodayReadingManager.mTodayVerses.size() > 0);
        // Months are zero-based and days one-based, so (11, 31) is December 31. (1, 30) is
        // February 30, which has no reading and gives an empty string.
        assertEquals("Genesis 1-3", TodayReadingManager.getTodayReading(0, 1));
        assertEquals("Revelation 19-22", TodayReadingManager.getTodayReading(11, 31));
        assertEquals("", TodayReadingManager.getTodayReading(1, 30));
    }

    @Test
    public void everyDayOfThePlanExpandsToVerses() {
        TodayReadingManager.init();
        // Every entry of the plan must yield at least one verse, so a typo anywhere in the table
        // fails here.
        for (String[] month : TodayReadingManager.mYearReading) {
            for (String day : month) {
                assertTrue(day, TodayReadingManager.getReadingVerse(day).size() > 0);
            }
        }
    }

    @Test
    public void eachFormOfReferenceExpandsToItsVerses() {
        assertVerses("Romans 8:28", 1, "Romans 8:28", "Romans 8:28");
        assertVerses("Philemon 1", 25, "Philemon 1:1", "Philemon 1:25");
        assertVerses("1 Samuel 2", 36, "1 Samuel 2:1", "1 Samuel 2:36");
        // A book with no chapter gives all its chapters, and a bare number gives a whole chapter.
        // A leading number, such as the 2 of 2 John, belongs to the name.
        assertVerses("Jonah", 48, "Jonah 1:1", "Jonah 4:11");
        assertVerses("2 John", 13, "2 John 1:1", "2 John 1:13");
        assertVerses("Genesis 1-3", 80, "Genesis 1:1", "Genesis 3:24");
        // A range may cross chapters: 22 verses of chapter 8, 29 of chapter 9, 32 of chapter 10
        // and 9 of chapter 11 make 92.
        assertVerses("Genesis 8:1-11:9", 92, "Genesis 8:1", "Genesis 11:9");
        assertVerses("Psalms 78:25-72", 48, "Psalms 78:25", "Psalms 78:72");
        assertVerses("Exodus 40:17-38; Leviticus 1-4", 107, "Exodus 40:17", "Leviticus 4:35");
        // Unknown books give an empty list rather than null.
        assertVerses("Nowhere 3; Nowhere", 0, null, null);
    }

    @Test
    public void emptyTextGivesNoListAndABadPartKeepsWhatCameBefore() {
        assertNull(TodayReadingManager.getReadingVerse(null));
        assertNull(TodayReadingManager.getReadingVerse(""));
        // Parts are split on semicolons. At the first bad part the expansion stops and keeps the
        // verses already found, so Jonah after it is not added.
        assertVerses("Romans 8:28; Romans 8:a-b; Jonah", 1, "Romans 8:28", "Romans 8:28");

        TodayReadingManager.getTodayReadingVerse("Jonah");
        TodayReadingManager.getTodayReadingVerse("");
        // Empty text leaves today's verses as they were, here Jonah's 48.
        assertEquals(48, TodayReadingManager.mTodayVerses.size());
        TodayReadingManager.getTodayReadingVerse("Romans 8:28; Romans 8:a-b");
        assertEquals(1, TodayReadingManager.mTodayVerses.size());
    }

    @Test
    public void scheduleHasTwelveMonthsFor2018And2019Only() {
        TodayReadingManager.getScheduleYearReading(2018);
        assertEquals(12, TodayReadingManager.mScheduleYearReading.size());
        TodayReadingManager.getScheduleYearReading(2019);
        assertEquals(12, TodayReadingManager.mScheduleYearReading.size());
        TodayReadingManager.getScheduleYearReading(2020);
        // Years outside the two scheduled ones leave an empty schedule rather than a stale one.
        assertEquals(0, TodayReadingManager.mScheduleYearReading.size());
    }

    private static void assertVerses(String text, int count, String first, String last) {
        List<TodayVerse> verses = TodayReadingManager.getReadingVerse(text);
        assertEquals(text, count, verses.size());
        if (count > 0) {
            assertEquals(first, name(verses.get(0)));
            assertEquals(last, name(verses.get(count - 1)));
        }
    }

    private static String name(TodayVerse verse) {
        return verse.bookName + " " + verse.chapterNumber + ":" + verse.verseNumber;
    }
}
