/*
 * Turns a fixed one-year Bible reading plan into lists of single verses. init loads twelve month
 * arrays of reference strings into mYearReading. A zero-based month and a one-based day then pick
 * one entry, such as "Genesis 8:1-11:9". Each entry is split on semicolons and hyphens and passed
 * to getOneVerse or getRangeVerse, which parse book, chapter and verse. Where a reference covers
 * whole chapters or books, those methods ask BibleManager for chapter and verse lists. Results go
 * into a returned list or into the shared mTodayVerses, which each parse clears first.
 */
package tv.brirodex.bibleasv.manager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import tv.brirodex.bibleasv.data.Chapter;
import tv.brirodex.bibleasv.data.Verse;
import tv.brirodex.bibleasv.utility.MaResourceUtil;

/**
 * All state is held in static fields, so every caller shares one plan and one list of today's
 * verses.
 */
public class TodayReadingManager {
    /**
     * A day's entry sits at index day-of-month minus one, so these 31 entries cover days 1 to 31.
     * An entry holds one or more references joined by "; ". Each reference is a book, a chapter, a
     * single verse, or a hyphen range whose end may omit the chapter.
     */
    public static String[] mToday_2018_01 = {
            "Genesis 1-3", "Genesis 4-7", "Genesis 8:1-11:9", "Genesis 11:10-14:13", "Genesis 14:14-18:8", "Genesis 18:9-21:21", "Genesis 21:22-24:27", "Genesis 24:28-26:35",
            "Genesis 27-29", "Genesis 30:1-31:42", "Genesis 31:43-34:31", "Genesis 35:1-37:24", "Genesis 37:25-40:8", "Genesis 40:9-42:28", "Genesis 42:29-45:15", "Genesis 45:16-48:7",
            "Genesis 48:8-50:26; Exodus 1", "Exodus 2:1-5:9", "Exodus 5:10-8:15", "Exodus 8:16-11:10", "Exodus 12:1-14:20", "Exodus 14:21-17:16", "Exodus 18:1-21:21", "Exodus 21:22-25:9",
            "Exodus 25:10-27:21", "Exodus 28-29", "Exodus 30-32", "Exodus 33:1-35:29", "Exodus 35:30-37:2", "Exodus 38:1-40:16", "Exodus 40:17-38; Leviticus 1-4"
    };

    /**
     * Holds 28 entries, so a lookup for day 29 indexes past the end and getTodayReading returns an
     * empty string.
     */
    public static String[] mToday_2018_02 = {
            "Leviticus 5-7", "Leviticus 8:1-11:8", "Leviticus 11:9-13:39", "Leviticus 13:40-14:57", "Leviticus 15:1-18:18", "Leviticus 18:19-21:24", "Leviticus 22-23", "Leviticus 24:1-26:13",
            "Leviticus 26:14-27:34; Numbers 1:1-41", "Numbers 1:42-3:32", "Numbers 3:33-5:22", "Numbers 5:23-7:59", "Numbers 7:60-10:10", "Numbers 10:11-13:16", "Numbers 13:17-15:21",
            "Numbers 15:22-16:50", "Numbers 17-20", "Numbers 21-23", "Numbers 24:1-26:34", "Numbers 26:35-28:31", "Numbers 29:1-31:47", "Numbers 31:48-33:56", "Numbers 34-36; Deuteronomy 1:1-15",
            "Deuteronomy 1:16-3:29", "Deuteronomy 4:1-6:15", "Deuteronomy 6:16-9:21", "Deuteronomy 9:22-12:32", "Deuteronomy 13:1-16:8"
    };

    public static String[] mToday_2018_03 = {
            "Deuteronomy 16:9-19:21", "Deuteronomy 20:1-23:14", "Deuteronomy 23:15-27:10", "Deuteronomy 27:11-28:68", "Deuteronomy 29:1-32:14", "Deuteronomy 32:15-34:12; Joshua 1:1-9",
            "Joshua 1:10-4:24", "Joshua 5:1-8:23", "Joshua 8:24-11:9", "Joshua 11:10-14:15", "Joshua 15-17", "Joshua 18:1-21:12", "Joshua 21:13-23:16", "Joshua 24; Judges 1-2",
            "Judges 3-5", "Judges 6-7", "Judges 8-9", "Judges 10-13", "Judges 14-16", "Judges 17:1-20:11", "Judges 20:12-21:25; Ruth 1:1-2:13", "Ruth 2:14-4:22; 1 Samuel 1", "1 Samuel 2-4",
            "1 Samuel 5:1-9:10", "1 Samuel 9:11-12:18", "1 Samuel 12:19-14:42", "1 Samuel 14:43-17:25", "1 Samuel 17:26-19:24", "1 Samuel 20-22", "1 Samuel 23:1-25:31", "1 Samuel 25:32-30:10"
    };

    public static String[] mToday_2018_04 = {
            "1 Samuel 30:11-31:13; 2 Samuel 1-2", "2 Samuel 3:1-6:11", "2 Samuel 6:12-10:19", "2 Samuel 11-13", "2 Samuel 14-16", "2 Samuel 17-19", "2 Samuel 20:1-22:34", "2 Samuel 22:35-24:17",
            "2 Samuel 24:18-25; 1 Kings 1:1-2:18", "1 Kings 2:19-4:19", "1 Kings 4:20-7:39", "1 Kings 7:40-9:9", "1 Kings 9:10-11:25", "1 Kings 11:26-13:34", "1 Kings 14-17", "1 Kings 18:1-20:25",
            "1 Kings 20:26-22:36", "1 Kings 22:37-53; 2 Kings 1:1-4:28", "2 Kings 4:29-8:15", "2 Kings 8:16-10:24", "2 Kings 10:25-14:10", "2 Kings 14:11-17:18", "2 Kings 17:19-19:24", "2 Kings 19:25-23:9",
            "2 Kings 23:10-25; 1 Chronicles 1:1-16", "1 Chronicles 1:17-3:9", "1 Chronicles 3:10-6:30", "1 Chronicles 6:31-8:28", "1 Chronicles 8:29-11:21", "1 Chronicles 11:22-15:29"
    };

    public static String[] mToday_2018_05 = {
            "1 Chronicles 16:1-19:9", "1 Chronicles 19:10-23:11", "1 Chronicles 23:12-26:19", "1 Chronicles 26:20-29:19", "1 Chronicles 29:20-30; 2 Chronicles 1:1-4:10",
            "2 Chronicles 4:11-7:22", "2 Chronicles 8:1-11:12", "2 Chronicles 11:13-15:19", "2 Chronicles 16:1-20:13", "2 Chronicles 20:14-24:14", "2 Chronicles 24:15-28:27", "2 Chronicles 29-31",
            "2 Chronicles 32:1-35:19", "2 Chronicles 35:20-36:23; Ezra 1-3", "Ezra 4-7", "Ezra 8-10; Nehemiah 1", "Nehemiah 2-5", "Nehemiah 6:1-8:8", "Nehemiah 8:9-11:21",
            "Nehemiah 11:22-13:22", "Nehemiah 13:23-31; Esther 1-4", "Esther 5-10", "Job 1:1-5:16", "Job 5:17-8:22", "Job 9:1-12:12", "Job 12:13-16:10", "Job 16:11-20:11",
            "Job 20:12-24:12", "Job 24:13-29:13", "Job 29:14-32:10", "Job 32:11-35:16"
    };

    /**
     * In "Psalms 78:25-72" the end has no colon while the start names a verse, so getRangeVerse
     * reads 72 as a verse of chapter 78 and yields verses 25 to 72.
     */
    public static String[] mToday_2018_06 = {
            "Job 36:1-39:12", "Job 39:13-42:9", "Job 42:10-17; Psalms 1:1-5:7", "Psalms 5:8-8:9", "Psalms 9-10", "Psalms 11:1-17:5", "Psalms 17:6-18:36", "Psalms 18:37-21:13",
            "Psalms 22:1-24:6", "Psalms 24:7-27:6", "Psalms 27:7-31:5", "Psalms 31:6-33:5", "Psalms 33:6-35:21", "Psalms 35:22-37:26", "Psalms 37:27-39:13", "Psalms 40-42",
            "Psalms 43:1-45:12", "Psalms 45:13-48:14", "Psalms 49:1-51:9", "Psalms 51:10-54:7", "Psalms 55:1-57:3", "Psalms 57:4-60:12", "Psalms 61-64", "Psalms 65:1-68:4",
            "Psalms 68:5-69:4", "Psalms 69:5-71:16", "Psalms 71:17-73:20", "Psalms 73:21-76:7", "Psalms 76:8-78:24", "Psalms 78:25-72"
    };

    /**
     * "Psalms 119:41-96" parses the same way, giving verses 41 to 96 of chapter 119. "Psalms
     * 110-113" has no verse in its start, so it covers the whole of chapters 110 to 113.
     */
    public static String[] mToday_2018_07 = {
            "Psalms 79-82", "Psalms 83-86", "Psalms 87:1-89:37", "Psalms 89:38-91:13", "Psalms 91:14-94:16", "Psalms 94:17-98:3", "Psalms 98:4-102:7", "Psalms 102:8-104:4",
            "Psalms 104:5-105:24", "Psalms 105:25-106:33", "Psalms 106:34-107:38", "Psalms 107:39-109:31", "Psalms 110-113", "Psalms 114:1-118:9", "Psalms 118:10-119:40", "Psalms 119:41-96",
            "Psalms 119:97-160", "Psalms 119:161-124:8", "Psalms 125-131", "Psalms 132:1-135:14", "Psalms 135:15-138:3", "Psalms 138:4-140:13", "Psalms 141:1-145:7", "Psalms 145:8-148:6",
            "Psalms 148:7-150:6; Proverbs 1:1-2:9", "Proverbs 2:10-5:14", "Proverbs 5:15-8:11", "Proverbs 8:12-11:11", "Proverbs 11:12-13:25", "Proverbs 14-16", "Proverbs 17-20"
    };

    public static String[] mToday_2018_08 = {
            "Proverbs 21-23", "Proverbs 24:1-27:10", "Proverbs 27:11-30:33", "Proverbs 31; Ecclesiastes 1:1-3:8", "Ecclesiastes 3:9-8:17", "Ecclesiastes 9-12; Song 1-2", "Song 3-8; Isaiah 1:1-9",
            "Isaiah 1:10-5:17", "Isaiah 5:18-9:12", "Isaiah 9:13-13:16", "Isaiah 13:17-19:10", "Isaiah 19:11-24:6", "Isaiah 24:7-28:22", "Isaiah 28:23-32:20", "Isaiah 33:1-37:29", "Isaiah 37:30-40:31",
            "Isaiah 41-44", "Isaiah 45-49", "Isaiah 50-54", "Isaiah 55:1-60:9", "Isaiah 60:10-65:25", "Isaiah 66; Jeremiah 1:1-2:25", "Jeremiah 2:26-5:19", "Jeremiah 5:20-8:22",
            "Jeremiah 9-12", "Jeremiah 13:1-16:9", "Jeremiah 16:10-20:18", "Jeremiah 21-24", "Jeremiah 25-27", "Jeremiah 28:1-31:20", "Jeremiah 31:21-33:26"
    };

    public static String[] mToday_2018_09 = {
            "Jeremiah 34-36", "Jeremiah 37:1-41:10", "Jeremiah 41:11-45:5", "Jeremiah 46-48", "Jeremiah 49:1-51:10", "Jeremiah 51:11-52:34", "Lamentations 1:1-3:51", "Lamentations 3:52-5:22; Ezekiel 1-2",
            "Ezekiel 3-8", "Ezekiel 9-12", "Ezekiel 13:1-16:43", "Ezekiel 16:44-20:17", "Ezekiel 20:18-22:12", "Ezekiel 22:13-24:27", "Ezekiel 25:1-28:10", "Ezekiel 28:11-31:18",
            "Ezekiel 32:1-34:24", "Ezekiel 34:25-38:9", "Ezekiel 38:10-40:49", "Ezekiel 41-43", "Ezekiel 44-47", "Ezekiel 48; Daniel 1:1-2:30", "Daniel 2:31-4:27", "Daniel 4:28-7:12",
            "Daniel 7:13-11:13", "Daniel 11:14-12:13; Hosea 1-3", "Hosea 4-9", "Hosea 10-14; Joel 1:1-2:17", "Joel 2:18-3:21; Amos 1-4", "Amos 5-9; Obadiah 1:1-9"
    };

    /**
     * A bare book such as "Jonah" has no chapter or verse, so getOneVerse expands it into every
     * verse of every chapter BibleManager lists for that book.
     */
    public static String[] mToday_2018_10 = {
            "Obadiah 1:10-21; Jonah; Micah 1-3", "Micah 4-7; Nahum 1-2", "Nahum 3; Habakkuk 1-3; Zephaniah 1:1-13", "Zephaniah 1:14-3:20; Haggai 1-2; Zechariah 1:1-11", "Zechariah 1:12-7:14", "Zechariah 8-13",
            "Zechariah 14; Malachi 1-4", "Matthew 1-4", "Matthew 5-7", "Matthew 8:1-10:15", "Matthew 10:16-12:21", "Matthew 12:22-14:12", "Matthew 14:13-17:13", "Matthew 17:14-20:34", "Matthew 21-22",
            "Matthew 23:1-25:13", "Matthew 25:14-26:68", "Matthew 26:69-28:20", "Mark 1-3", "Mark 4-5", "Mark 6-7", "Mark 8:1-10:12", "Mark 10:13-12:12", "Mark 12:13-14:11", "Mark 14:12-15:47",
            "Mark 16; Luke 1", "Luke 2-3", "Luke 4:1-6:26", "Luke 6:27-8:25", "Luke 8:26-10:16", "Luke 10:17-12:12"
    };

    public static String[] mToday_2018_11 = {
            "Luke 12:13-14:11", "Luke 14:12-16:31", "Luke 17:1-19:27", "Luke 19:28-21:9", "Luke 21:10-22:46", "Luke 22:47-24:23", "Luke 24:24-53; John 1:1-2:11", "John 2:12-4:38",
            "John 4:39-6:51", "John 6:52-8:20", "John 8:21-10:18", "John 10:19-12:11", "John 12:12-14:11", "John 14:12-17:13", "John 17:14-19:42", "John 20-21; Acts 1:1-2:13",
            "Acts 2:14-4:37", "Acts 5:1-7:29", "Acts 7:30-9:22", "Acts 9:23-11:30", "Acts 12-13", "Acts 14:1-16:10", "Acts 16:11-18:28", "Acts 19-20", "Acts 21:1-23:25", "Acts 23:26-27:8",
            "Acts 27:9-28:31; Romans 1:1-15", "Romans 1:16-5:11", "Romans 5:12-8:25", "Romans 8:26-11:24"
    };

    /**
     * Entries such as "2 John" and "3 John" take the two-word, leading-digit path in getOneVerse
     * and expand to the whole book.
     */
    public static String[] mToday_2018_12 = {
            "Romans 11:25-15:33", "Romans 16; 1 Corinthians 1:1-4:13", "1 Corinthians 4:14-7:40", "1 Corinthians 8:1-12:11", "1 Corinthians 12:12-15:28", "1 Corinthians 15:29-16:24; 2 Corinthians 1-2",
            "2 Corinthians 3-7", "2 Corinthians 8-12", "2 Corinthians 13; Galatians 1:1-4:11", "Galatians 4:12-6:18; Ephesians 1:1-14", "Ephesians 1:15-5:14", "Ephesians 5:15-6:24; Philippians 1-2",
            "Philippians 3-4; Colossians 1", "Colossians 2-4; 1 Thessalonians 1:1-2:12", "1 Thessalonians 2:13-5:28; 2 Thessalonians 1-3", "1 Timothy 1-5", "1 Timothy 6; 2 Timothy 1-4", "Titus 1-3; Philemon 1; Hebrews 1:1-2:10",
            "Hebrews 2:11-6:20", "Hebrews 7-10", "Hebrews 11-13", "James 1:1-4:10", "James 4:11-5:20; 1 Peter 1:1-3:12", "1 Peter 3:13-5:14; 2 Peter 1-2", "2 Peter 3; 1 John 1:1-3:12",
            "1 John 3:13-5:21; 2 John; 3 John; Jude 1:1-16", "Jude 1:17-25; Revelation 1-4", "Revelation 5:1-9:11", "Revelation 9:12-14:8", "Revelation 14:9-18:24", "Revelation 19-22"
    };

    /**
     * Indexed by the Calendar.MONTH value, with 0 for January. It stays empty until init runs
     * getYearReading.
     */
    public static List<String[]> mYearReading = new ArrayList<>();

    /**
     * Filled only by getScheduleYearReading. None of the lookups in this class read it.
     */
    public static List<String[]> mScheduleYearReading = new ArrayList<>();

    /**
     * Output of getTodayReadingVerse. It is cleared and refilled on each non-empty call, and left
     * as it was when the input is null or empty.
     */
    public static List<TodayVerse> mTodayVerses = new ArrayList<>();

    /**
     * Builds the month list that getTodayReading(int, int) indexes, from the device's current
     * year.
     */
    private static void getYearReading() {
        int iYear = Calendar.getInstance().get(Calendar.YEAR);

        // Clearing first keeps repeated init calls from appending a second set of twelve months.
        mYearReading.clear();

        if (iYear == 2018) {
            mYearReading.add(mToday_2018_01);
            mYearReading.add(mToday_2018_02);
            mYearReading.add(mToday_2018_03);
            mYearReading.add(mToday_2018_04);
            mYearReading.add(mToday_2018_05);
            mYearReading.add(mToday_2018_06);
            mYearReading.add(mToday_2018_07);
            mYearReading.add(mToday_2018_08);
            mYearReading.add(mToday_2018_09);
            mYearReading.add(mToday_2018_10);
            mYearReading.add(mToday_2018_11);
            mYearReading.add(mToday_2018_12);
        }

        // Any year other than the one matched above reaches this fallback with the same arrays.
        // After the call the list therefore always holds the twelve months in order.
        if (mYearReading.size() == 0) {
            mYearReading.add(mToday_2018_01);
            mYearReading.add(mToday_2018_02);
            mYearReading.add(mToday_2018_03);
            mYearReading.add(mToday_2018_04);
            mYearReading.add(mToday_2018_05);
            mYearReading.add(mToday_2018_06);
            mYearReading.add(mToday_2018_07);
            mYearReading.add(mToday_2018_08);
            mYearReading.add(mToday_2018_09);
            mYearReading.add(mToday_2018_10);
            mYearReading.add(mToday_2018_11);
            mYearReading.add(mToday_2018_12);
        }
    }

    /**
     * Fills mScheduleYearReading for a caller-chosen year. Both recognised years get the same
     * twelve arrays, and any other year leaves the list empty after the clear.
     */
    public static void getScheduleYearReading(int iYear) {
        mScheduleYearReading.clear();

        if (iYear == 2018) {
            mScheduleYearReading.add(mToday_2018_01);
            mScheduleYearReading.add(mToday_2018_02);
            mScheduleYearReading.add(mToday_2018_03);
            mScheduleYearReading.add(mToday_2018_04);
            mScheduleYearReading.add(mToday_2018_05);
            mScheduleYearReading.add(mToday_2018_06);
            mScheduleYearReading.add(mToday_2018_07);
            mScheduleYearReading.add(mToday_2018_08);
            mScheduleYearReading.add(mToday_2018_09);
            mScheduleYearReading.add(mToday_2018_10);
            mScheduleYearReading.add(mToday_2018_11);
            mScheduleYearReading.add(mToday_2018_12);
        } else if (iYear == 2019) {
            mScheduleYearReading.add(mToday_2018_01);
            mScheduleYearReading.add(mToday_2018_02);
            mScheduleYearReading.add(mToday_2018_03);
            mScheduleYearReading.add(mToday_2018_04);
            mScheduleYearReading.add(mToday_2018_05);
            mScheduleYearReading.add(mToday_2018_06);
            mScheduleYearReading.add(mToday_2018_07);
            mScheduleYearReading.add(mToday_2018_08);
            mScheduleYearReading.add(mToday_2018_09);
            mScheduleYearReading.add(mToday_2018_10);
            mScheduleYearReading.add(mToday_2018_11);
            mScheduleYearReading.add(mToday_2018_12);
        }
    }

    /**
     * Must run before any day lookup. Until then mYearReading is empty and every lookup returns an
     * empty string.
     */
    public static void init () {
        getYearReading();
    }

    /**
     * Looks up today's entry and parses it into mTodayVerses.
     */
    public static void getTodayReading() {
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH is zero-based, which matches the list index directly. DAY_OF_MONTH is
        // one-based, which is why the lookup subtracts one.
        int iMonth = today.get(Calendar.MONTH);
        int iDay = today.get(Calendar.DAY_OF_MONTH);

        String readingText = getTodayReading(iMonth, iDay);

        if (readingText == null || readingText.length() < 0)
            return;

        // An empty lookup result reaches this call and stops at its own empty check, so
        // mTodayVerses keeps its earlier verses.
        getTodayReadingVerse( readingText );
    }

    /**
     * Returns the entry for a zero-based month and one-based day. A missing month, an out-of-range
     * day or an unloaded list throws inside the try, prints a stack trace and yields "".
     */
    public static String getTodayReading(int iMonth, int iDay) {
        String readingText = "";

        try {

            // For example, month 1 and day 28 read mToday_2018_02[27], "Deuteronomy 13:1-16:8".
            readingText = mYearReading.get(iMonth)[iDay - 1];

        } catch (Exception e) {
            e.printStackTrace();
        }

        return readingText;
    }

    /**
     * Parses an entry into a new list without touching mTodayVerses. Null or empty input returns
     * null. If a segment throws, the verses already added are still returned.
     */
    public static List<TodayVerse> getReadingVerse(String readingText) {
        if (readingText == null || readingText.length() == 0)
            return null;

        List<TodayVerse> verseList = new ArrayList<>();

        try {

            // Semicolons separate independent references. Each one is trimmed before it is split
            // on the hyphen, so the space after "; " does not reach the parsers.
            String [] verses = readingText.split(";");

            for (String verseText: verses) {
                if (verseText == null || verseText.length() == 0)
                    continue;

                String [] readingRef = verseText.trim().split("-");

                // No hyphen means a single reference. With a hyphen, only the text on either side
                // of the first hyphen is used.
                if (readingRef.length == 1) {
                    getOneVerse ( readingRef[0], verseList );
                } else {
                    getRangeVerse ( readingRef[0], readingRef[1], verseList );
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return verseList;
    }

    /**
     * Appends one verse when chapter and verse are both given, a whole chapter when only the
     * chapter is given, and otherwise a whole book. Chapter and verse values stay strings
     * throughout.
     */
    private static void getOneVerse(String readingRef, List<TodayVerse> verseList) {
        String bookCode = "";
        String bookName = "";
        String chapterNumber = "";
        String verseNumber = "";

        // "Psalms 119:41" splits into "Psalms 119" and "41". Text without a colon leaves the verse
        // number empty.
        String [] chapRef = readingRef.split(":");

        if (chapRef.length == 1) {
            bookCode = chapRef[0];
        } else if (chapRef.length == 2) {
            bookCode = chapRef[0];

            verseNumber = chapRef[1];
        }

        String [] bookRef = bookCode.split(" ");

        // A leading digit means a numbered book name without a chapter, e.g. "2 John"
        switch (bookRef.length) {
            // A one-word book with no chapter, such as "Jonah".
            case 1:
                bookName = bookRef[0];
                break;
            // "Exodus 1" gives book "Exodus" and chapter "1". "2 John" begins with a digit, so the
            // whole text stays the book name.
            case 2:
                if (MaResourceUtil.isInteger(bookCode.substring(0, 1))) {
                    bookName = bookCode;
                } else {
                    bookName = bookRef[0];
                    chapterNumber = bookRef[1];
                }
                break;
            // "1 Samuel 2" gives book "1 Samuel" and chapter "2".
            case 3:
                bookName = bookRef[0] + " " + bookRef[1];
                chapterNumber = bookRef[2];
                break;
        }

        if (chapterNumber != null && chapterNumber.length() > 0 && verseNumber != null && verseNumber.length() > 0) {
            verseList.add(new TodayVerse(bookName, chapterNumber, verseNumber));
        } else if (chapterNumber != null && chapterNumber.length() > 0) {
            List<Verse> chapterVerseList = BibleManager.getVerseList(bookName, chapterNumber);

            for (int verseCount = 0; verseCount < chapterVerseList.size() ; verseCount++) {
                verseList.add(new TodayVerse(bookName, chapterNumber, chapterVerseList.get(verseCount).getVerseNumber()));
            }
        } else {
            // With neither chapter nor verse, each chapter of the book is walked and all its
            // verses are added.
            List<Chapter> chapterList = BibleManager.getChapterList(bookName);

            for(int chapterCount = 0; chapterCount < chapterList.size(); chapterCount++) {
                List<Verse> chapterVerseList = BibleManager.getVerseList(bookName, chapterList.get(chapterCount).getChapterNumber());

                for (int verseCount = 0; verseCount < chapterVerseList.size() ; verseCount++) {
                    verseList.add(new TodayVerse(bookName, chapterList.get(chapterCount).getChapterNumber(), chapterVerseList.get(verseCount).getVerseNumber()));
                }
            }
        }
    }

    /**
     * Expands "start-end" into single verses, where the start names a book. The end is either
     * "chapter:verse", or a bare number whose meaning depends on whether the start has a verse.
     */
    private static void getRangeVerse(String readingRef1, String readingRef2, List<TodayVerse> verseList) {
        String bookCode1 = "";
        String bookName1 = "";
        String chapterNumber1 = "";
        String verseNumber1 = "";

        String [] chapRef1 = readingRef1.split(":");

        if (chapRef1.length == 1) {
            bookCode1 = chapRef1[0];
        } else if (chapRef1.length == 2) {
            bookCode1 = chapRef1[0];
            verseNumber1 = chapRef1[1];
        }

        // Book and start chapter are parsed exactly as in getOneVerse.
        String [] bookRef = bookCode1.split(" ");

        switch (bookRef.length) {
            case 1:
                bookName1 = bookRef[0];
                break;
            case 2:
                if (MaResourceUtil.isInteger(bookCode1.substring(0, 1))) {
                    bookName1 = bookCode1;
                } else {
                    bookName1 = bookRef[0];
                    chapterNumber1 = bookRef[1];
                }
                break;
            case 3:
                bookName1 = bookRef[0] + " " + bookRef[1];
                chapterNumber1 = bookRef[2];
                break;
        }

        String chapterNumber2 = "";
        String verseNumber2 = "";

        String [] chapRef2 = readingRef2.split(":");

        // A bare range end is a verse when the start names a verse, otherwise a chapter
        if (chapRef2.length == 1) {
            if (verseNumber1 !=  null && verseNumber1.length() != 0)
                verseNumber2 = chapRef2[0];
            else
                chapterNumber2 = chapRef2[0];
        } else if (chapRef2.length == 2) {
            // "11:9" gives end chapter 11 and end verse 9.
            chapterNumber2 = chapRef2[0];
            verseNumber2 = chapRef2[1];
        }

        // The range spans chapters whenever both a start chapter and an end chapter were found.
        // Otherwise it stays inside one chapter.
        if (chapterNumber1 != null && chapterNumber1.length() > 0 && chapterNumber2 != null && chapterNumber2.length() > 0) {
            int iStart = Integer.parseInt(chapterNumber1);
            int iEnd = Integer.parseInt(chapterNumber2);

            // Trace "Genesis 8:1-11:9": chapter 8 runs from verse 1 to its last verse, chapters 9
            // and 10 are added whole, and chapter 11 runs from verse 1 to 9.
            if (verseNumber1 != null && verseNumber1.length() != 0) {
                for (int idx = iStart; idx <= iEnd; idx++) {
                    if (idx == iStart) {
                        int iFrom = Integer.parseInt(verseNumber1);
                        // The last verse of the start chapter is taken as the number of verses
                        // BibleManager lists for it. Verses are then numbered from iFrom up to
                        // that count.
                        int iCount = BibleManager.getVerseList(bookName1, chapterNumber1).size();

                        for (int verse = iFrom; verse <= iCount; verse++) {
                            verseList.add(new TodayVerse(bookName1, chapterNumber1, Integer.toString(verse)));
                        }
                    } else if (idx == iEnd) {
                        int iTo = Integer.parseInt(verseNumber2);

                        for (int verse = 1; verse <= iTo; verse++) {
                            verseList.add(new TodayVerse(bookName1, chapterNumber2, Integer.toString(verse)));
                        }
                    } else {
                        List<Verse> chapterVerseList = BibleManager.getVerseList(bookName1, Integer.toString(idx));

                        for (Verse verse: chapterVerseList) {
                            verseList.add(new TodayVerse(bookName1, Integer.toString(idx), verse.getVerseNumber()));
                        }
                    }
                }
            } else {
                // With no start verse, as in "Genesis 1-3", every chapter from start to end is
                // added in full.
                for (int idx = iStart; idx <= iEnd; idx++) {
                    List<Verse> chapterVerseList = BibleManager.getVerseList(bookName1, Integer.toString(idx));

                    for (Verse verse : chapterVerseList) {
                        verseList.add(new TodayVerse(bookName1, Integer.toString(idx), verse.getVerseNumber()));
                    }
                }
            }
        } else {
            // A single-chapter verse range, such as "Exodus 40:17-38", adds verses 17 to 38 of
            // chapter 40. An empty verse number makes parseInt throw, which the caller catches,
            // and the remaining segments of that entry are then skipped.
            int iStart = Integer.parseInt(verseNumber1);
            int iEnd = Integer.parseInt(verseNumber2);

            for (int verse = iStart; verse <= iEnd; verse++) {
                verseList.add(new TodayVerse(bookName1, chapterNumber1, Integer.toString(verse)));
            }
        }
    }

    /**
     * Parses the same way as getReadingVerse, but writes into the shared mTodayVerses instead of a
     * new list.
     */
    public static void getTodayReadingVerse(String readingText) {
        if (readingText == null || readingText.length() == 0)
            return;

        // Cleared only after the empty check, so each successful call replaces the previous day's
        // verses rather than adding to them.
        mTodayVerses.clear();

        try {

            String [] verses = readingText.split(";");

            for (String verseText: verses) {
                if (verseText == null || verseText.length() == 0)
                    continue;

                String [] readingRef = verseText.trim().split("-");

                if (readingRef.length == 1) {
                    getOneVerse ( readingRef[0], mTodayVerses );
                } else {
                    getRangeVerse ( readingRef[0], readingRef[1], mTodayVerses );
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks 365 consecutive days and parses each day's entry. Any entry that fails to look up or
     * parse prints a stack trace, and only the last day's verses remain in mTodayVerses.
     */
    private static void checkYearReading () {
        Calendar today = Calendar.getInstance();
        // Sets year, month index 0 and day 1. The time fields keep the values from getInstance.
        today.set(2018, 0, 1);

        for (int day = 0; day < 365; day++) {
            int iMonth = today.get(Calendar.MONTH);
            int iDay = today.get(Calendar.DAY_OF_MONTH);

            String readingText = getTodayReading(iMonth, iDay);

            getTodayReadingVerse(readingText);

            // Calendar.add rolls past each month end into the next month, so day 31 of month 0 is
            // followed by day 1 of month 1.
            today.add(Calendar.DATE, 1);
        }
    }

    /**
     * One verse of a reading: book name plus chapter and verse numbers, all as strings copied from
     * the parsed text or from BibleManager.
     */
    public static class TodayVerse {
        public String bookName = "";

        public String chapterNumber = "";

        public String verseNumber = "";

        public TodayVerse(String bookName, String chapterNumber, String verseNumber) {
            this.bookName = bookName;
            this.chapterNumber = chapterNumber;
            this.verseNumber = verseNumber;
        }
    }
}
