/*
 * Runs the app from the splash screen to a registered alarm under Robolectric. With the alarm on,
 * it checks the shown text and today's verse list, then checks that running the register command
 * schedules an alarm and posts the next-alarm notification.
 */
package tv.brirodex.bibleasv;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import tv.brirodex.bibleasv.manager.TodayReadingManager;
import tv.brirodex.bibleasv.manager.alarm.AlarmService;
import tv.brirodex.bibleasv.utility.MaPreference;
import tv.brirodex.bibleasv.view.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashShowsTodaysReadingAndTheNextAlarmGetsRegistered() {
        Application app = RuntimeEnvironment.getApplication();
        // The alarm must be on before the splash runs; otherwise registering would cancel rather
        // than schedule, and the final checks would find nothing.
        MaPreference.setPreferences(app, MaPreference.KEY_ALARM_ON, true);

        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);

        Calendar today = Calendar.getInstance();
        String reading = TodayReadingManager.getTodayReading(today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        assertTrue(reading.length() > 0);
        String shown = ((TextView) activity.findViewById(R.id.splash_text)).getText().toString();
        // The screen text is the app name, two line breaks, then the reading, so it must both
        // start with the name and end with the reading.
        assertTrue(shown, shown.startsWith("Bible ASV") && shown.endsWith(reading));
        assertEquals(TodayReadingManager.getReadingVerse(reading).size(), TodayReadingManager.mTodayVerses.size());

        // Android runs the REGISTER command that the splash screen sent to AlarmService.
        Intent register = shadowOf(app).getNextStartedService();
        assertEquals(AlarmService.REGITER_ALARM_ACTION, register.getAction());
        // Robolectric only records started services, so the test builds the service itself and
        // delivers the recorded intent to run the command.
        Robolectric.buildService(AlarmService.class, register).create().startCommand(0, 1);

        // The scheduled alarm shows the register command reached AlarmManager through the wake-up
        // job.
        assertNotNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());
        assertNotNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(9000));
    }
}
