package tv.brirodex.bibleasv.data;

/**
 * One verse of a chapter, numbered as a String the way readings are parsed.
 */
public class Verse {
    private final String verseNumber;

    public Verse(String verseNumber) {
        this.verseNumber = verseNumber;
    }

    public String getVerseNumber() {
        return verseNumber;
    }
}
