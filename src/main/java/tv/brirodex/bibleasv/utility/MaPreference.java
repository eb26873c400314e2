/*
 * Reads and writes typed values in the app's default SharedPreferences and defines the keys used
 * for reading position, font size, two alarm setups and the database version. Each typed getter
 * returns its default when the context is null or no preferences object is returned, and each
 * setter then logs and does nothing. Writes go through commit(), which saves synchronously on the
 * calling thread. isContain and getDBVersion skip the null-context check.
 */
package tv.brirodex.bibleasv.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class MaPreference {
    private static final String TAG = "MaPreference";

    public static final String KEY_BOOK = "book";
    public static final String KEY_CHAPTER = "chapter";
    public static final String KEY_VERSE = "verse";
    public static final String KEY_FONT_SIZE = "fontSize";

    /**
     * Holds the on flag and the hour and minute for the first alarm.
     */
    public static final String KEY_ALARM_ON = "alarm_on";
    public static final String KEY_ALARM_TIME_HOUR = "alarm_time_hour";
    public static final String KEY_ALARM_TIME_MINUTE = "alarm_time_minute";

    /**
     * Holds a second alarm with its own on flag and time, plus one boolean key for each weekday it
     * repeats on.
     */
    public static final String KEY_B_ALARM_ON = "b_alarm_on";
    public static final String KEY_B_ALARM_TIME_HOUR = "b_alarm_time_hour";
    public static final String KEY_B_ALARM_TIME_MINUTE = "b_alarm_time_minute";
    public static final String KEY_B_ALARM_IS_MONDAY = "key_b_alarm_is_monday";
    public static final String KEY_B_ALARM_IS_TUESDAY = "key_b_alarm_is_tuesday";
    public static final String KEY_B_ALARM_IS_WEDNESDAY = "key_b_alarm_is_wednesday";
    public static final String KEY_B_ALARM_IS_THURSDAY = "key_b_alarm_is_thursday";
    public static final String KEY_B_ALARM_IS_FRIDAY = "key_b_alarm_is_friday";
    public static final String KEY_B_ALARM_IS_SATURDAY = "key_b_alarm_is_saturday";
    public static final String KEY_B_ALARM_IS_SUNDAY = "key_b_alarm_is_sunday";

    /**
     * This value is stored as a long and is read and written only through getDBVersion and
     * setDBVersion.
     */
    public static final String KEY_DB_VERSION = "dbVersion";

    /**
     * The overload is chosen by the type of the default value, and that type must match the stored
     * type, because SharedPreferences throws ClassCastException on a mismatch.
     */
    public static String getPreferences(Context context, String key, String def) {
        if (context == null) {
            MaLog.e(TAG, "getPreferences() context null.");
            return def;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs == null) {
            return def;
        } else {
            return prefs.getString(key, def);
        }
    }

    /**
     * Reading KEY_DB_VERSION through this int overload throws ClassCastException, because that key
     * is stored as a long.
     */
    public static int getPreferences(Context context, String key, int def) {
        if (context == null) {
            MaLog.e(TAG, "getPreferences() context null.");
            return def;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs == null) {
            return def;
        } else {
            return prefs.getInt(key, def);
        }
    }

    /**
     * Returns the stored boolean, or def when the key is absent or no preferences are available.
     */
    public static boolean getPreferences(Context context, String key, boolean def) {
        if (context == null) {
            MaLog.e(TAG, "getPreferences() context null.");
            return def;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs == null) {
            return def;
        } else {
            return prefs.getBoolean(key, def);
        }
    }

    /**
     * A null value passed to putString removes the key.
     */
    public static void setPreferences(Context context, String key, String value) {
        if (context == null) {
            MaLog.e(TAG, "setPreferences() context null.");
            return;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs == null) {
            return;
        } else {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            // commit() blocks until the write is saved, and its success result is discarded.
            editor.commit();
        }
    }

    public static void setPreferences(Context context, String key, int value) {
        if (context == null) {
            MaLog.e(TAG, "setPreferences() context null.");
            return;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs == null) {
            return;
        } else {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, value);
            editor.commit();
        }
    }

    public static void setPreferences(Context context, String key, boolean value) {
        if (context == null) {
            MaLog.e(TAG, "setPreferences() context null.");
            return;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs == null) {
            return;
        } else {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(key, value);
            editor.commit();
        }
    }

    /**
     * Reports whether a key exists regardless of its type, and returns false when no preferences
     * object is available.
     */
    public static boolean isContain(Context context, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs == null) {
            return false;
        } else {
            return prefs.contains(key);
        }

    }

    /**
     * Removing a key that is absent is harmless, and the getters then fall back to their defaults.
     */
    public static void removePreferences(Context context, String key) {
        if (context == null) {
            MaLog.e(TAG, "removePreferences() context null.");
            return;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs == null) {
            return;
        } else {
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove(key);
            editor.commit();
        }
    }

    /**
     * Clearing removes every key in the default file, including the reading position, both alarm
     * setups and the database version.
     */
    public static void removeAllPreferences(Context context) {
        if (context == null) {
            MaLog.e(TAG, "removeAllPreferences() context null.");
            return;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs == null) {
            return;
        } else {
            SharedPreferences.Editor editor = prefs.edit();
            editor.clear();
            editor.commit();
        }
    }

    /**
     * Returns def when the version has never been stored.
     */
    public static long getDBVersion(Context context, long def) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs == null) {
            return def;
        } else {
            return prefs.getLong(KEY_DB_VERSION, def);
        }
    }

    /**
     * Writes the version as a long, which getDBVersion reads back.
     */
    public static void setDBVersion(Context context, long dbVersion) {
        if (context == null) {
            MaLog.e(TAG, "setPreferences() context null.");
            return;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs == null) {
            return;
        } else {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(KEY_DB_VERSION, dbVersion);
            editor.commit();
        }
    }
}
