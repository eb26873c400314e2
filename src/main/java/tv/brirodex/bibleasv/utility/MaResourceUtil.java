package tv.brirodex.bibleasv.utility;

public class MaResourceUtil {
    /**
     * True when the whole string is a whole number, as the "2" of "2 John".
     */
    public static boolean isInteger(String text) {
        try {
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
