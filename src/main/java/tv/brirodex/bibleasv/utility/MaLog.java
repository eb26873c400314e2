/*
 * Wraps android.util.Log so every tag gets the "Ma_" prefix and the varargs message parts are
 * joined. A call with only one argument uses that text as the tag and logs an empty message.
 */
package tv.brirodex.bibleasv.utility;

import android.util.Log;

public class MaLog {
    public static final String TAG = "123123";
    public static final String TAG_PREFIX = "Ma_";

    public static void i(String tag, String... msg) {
        Log.i(TAG_PREFIX + tag, revertToString(msg));
    }

    public static void d(String tag, String... msg) {
        Log.d(TAG_PREFIX + tag, revertToString(msg));
    }

    public static void w(String tag, String... msg) {
        Log.w(TAG_PREFIX + tag, revertToString(msg));
    }

    public static void e(String tag, String... msg) {
        Log.e(TAG_PREFIX + tag, revertToString(msg));
    }

    public static void v(String tag, String... msg) {
        Log.v(TAG_PREFIX + tag, revertToString(msg));
    }

    /**
     * Joins the parts with no separator, so ("a", "b") gives "ab". A null array gives "null", and
     * StringBuffer writes each null element as "null".
     */
    private static String revertToString(String... msgs) {
        StringBuffer msgBuf = new StringBuffer();

        if (msgs == null) {
            msgBuf.append("null");
        } else {
            for (String msg : msgs) {
                msgBuf.append(msg);
            }
        }

        return msgBuf.toString();
    }
}
