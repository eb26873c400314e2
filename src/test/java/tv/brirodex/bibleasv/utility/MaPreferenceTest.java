/*
 * Checks MaPreference against Robolectric's preferences. It writes and reads back each value type,
 * removes one key, clears them all, and checks that a null context falls back to the given
 * default.
 */
package tv.brirodex.bibleasv.utility;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MaPreferenceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachTypeRoundTripsAndIsRemovedAndCleared() {
        MaPreference.setPreferences(context, MaPreference.KEY_BOOK, "Genesis");
        MaPreference.setPreferences(context, MaPreference.KEY_ALARM_TIME_HOUR, 7);
        MaPreference.setPreferences(context, MaPreference.KEY_ALARM_ON, true);
        // 5000000000 is beyond the int range, so reading it back whole shows the version is kept
        // as a long.
        MaPreference.setDBVersion(context, 5000000000L);

        assertEquals("Genesis", MaPreference.getPreferences(context, MaPreference.KEY_BOOK, ""));
        assertEquals(7, MaPreference.getPreferences(context, MaPreference.KEY_ALARM_TIME_HOUR, 0));
        assertTrue(MaPreference.getPreferences(context, MaPreference.KEY_ALARM_ON, false));
        assertEquals(5000000000L, MaPreference.getDBVersion(context, 0));

        MaPreference.removePreferences(context, MaPreference.KEY_BOOK);
        assertFalse(MaPreference.isContain(context, MaPreference.KEY_BOOK));
        // Removing one key leaves the others in place.
        assertTrue(MaPreference.isContain(context, MaPreference.KEY_ALARM_ON));

        MaPreference.removeAllPreferences(context);
        assertFalse(MaPreference.getPreferences(context, MaPreference.KEY_ALARM_ON, false));
        // After clearing, reads return the default passed in, here false and 1.
        assertEquals(1, MaPreference.getDBVersion(context, 1));
    }

    @Test
    public void aNullContextGivesTheDefault() {
        // A write with a null context is expected to do nothing and not throw.
        MaPreference.setPreferences(null, MaPreference.KEY_CHAPTER, 3);

        assertEquals("def", MaPreference.getPreferences(null, MaPreference.KEY_BOOK, "def"));
        assertEquals(3, MaPreference.getPreferences(null, MaPreference.KEY_CHAPTER, 3));
        assertTrue(MaPreference.getPreferences(null, MaPreference.KEY_ALARM_ON, true));
        // Checking with the real context shows the null-context write stored nothing.
        assertFalse(MaPreference.isContain(context, MaPreference.KEY_CHAPTER));
    }
}
