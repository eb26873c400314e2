package tv.brirodex.bibleasv.data;

/**
 * One chapter of a book, numbered as a String the way readings are parsed.
 */
public class Chapter {
    private final String chapterNumber;

    public Chapter(String chapterNumber) {
        this.chapterNumber = chapterNumber;
    }

    public String getChapterNumber() {
        return chapterNumber;
    }
}
