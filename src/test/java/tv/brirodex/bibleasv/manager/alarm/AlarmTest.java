/*
 * Drives the alarm end to end under Robolectric. It saves settings and runs the register command,
 * then checks the scheduled wake-up job, the next-alarm notification, the job starting the alarm,
 * ringing with sound, wake lock and foreground notice, and stopping from the alert screen.
 * Services are built by hand from the intents the app started, since Robolectric records those
 * intents rather than running them.
 */
package tv.brirodex.bibleasv.manager.alarm;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.RingtoneManager;
import android.os.Looper;
import android.os.PowerManager;
import android.support.v4.content.LocalBroadcastManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.util.DataSource;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import tv.brirodex.bibleasv.R;
import tv.brirodex.bibleasv.utility.MaPreference;
import tv.brirodex.bibleasv.view.AlarmAlertActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarmManager = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    private final NotificationManager notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private int listUpdates;

    @Before
    public void setUp() {
        // Registers the default alarm ringtone with Robolectric's media player so that prepare and
        // start succeed. The 1000 is its length in milliseconds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Counts list-update broadcasts. The ringing test expects one when the alarm starts and a
        // second when it stops.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                listUpdates++;
            }
        }, new IntentFilter(AlarmService.ALARM_LIST_UPDATE_ACTION));
    }

    @After
    public void tearDown() {
        // The alarm and its sound and lock are static, so they outlive a test.
        AlarmHelper.getAlarmObject().setRunning(false);
        AlarmAlertWakeLock.releaseCpuLock();
        AlarmKlaxon.stop(app);
    }

    @Test
    public void registeringTheAlarmSchedulesTheJobAndShowsTheNextAlarm() {
        Calendar now = Calendar.getInstance();
        // Two minutes ahead keeps the alarm later today. Near the top of the hour the minute may
        // pass 59, which a lenient Calendar rolls into the next hour.
        setAlarm(true, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE) + 2);

        ShadowAlarmManager.ScheduledAlarm alarm = alarmManager.peekNextScheduledAlarm();
        Intent job = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmWakeUpTaskService.class.getName(), job.getComponent().getClassName());
        // The alarm's id, 1, travels to the job's service in the job's extras.
        assertEquals(1, job.getLongExtra("ExtraAlarmId", 0));

        Calendar alarmTime = AlarmHelper.getAlarmObject().getAlarmTime();
        assertTrue(AlarmHelper.getAlarmObject().isEnabled());
        // The alarm sits at second zero of the minute two ahead, so it is 60 to 120 seconds away:
        // at 10:15:40 it is 10:17:00, 80 seconds later.
        assertTrue(alarmTime.getTimeInMillis() - now.getTimeInMillis() <= 120000);
        assertTrue(alarmTime.after(now));

        Notification next = shadowOf(notificationManager).getNotification(9000);
        // The notification text is the alarm time formatted with a pattern from the string
        // resources, so the test formats it the same way.
        String time = new SimpleDateFormat(app.getString(R.string.alarmlist_set_alarm_msg), Locale.getDefault()).format(alarmTime.getTime());
        assertEquals(time, shadowOf(next).getContentText());
        assertTrue(time, time.startsWith("Next reading alarm: "));
    }

    @Test
    public void aTimeAlreadyPassedTodayRingsTomorrow() {
        Calendar now = Calendar.getInstance();
        // The current minute at second zero is not after now, so the alarm moves a day on: at
        // 10:15:40 it becomes 10:15:00 tomorrow, just under 24 hours ahead.
        setAlarm(true, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));

        long ahead = AlarmHelper.getAlarmObject().getAlarmTime().getTimeInMillis() - now.getTimeInMillis();
        assertTrue(ahead > 23 * 3600000L && ahead <= 24 * 3600000L);
    }

    @Test
    public void switchingTheAlarmOffCancelsTheJobAndTheNotification() {
        setAlarm(true, 6, 30);
        // Switching off after on shows that the off path cancels what the on path scheduled, not
        // merely that nothing was scheduled.
        setAlarm(false, 6, 30);

        assertTrue(alarmManager.getScheduledAlarms().isEmpty());
        assertNull(shadowOf(notificationManager).getNotification(9000));
        assertFalse(AlarmHelper.getAlarmObject().isEnabled());
    }

    @Test
    public void theJobWakesTheReceiverWhichStartsTheAlarm() {
        setAlarm(true, 6, 30);
        Intent job = shadowOf(alarmManager.peekNextScheduledAlarm().operation).getSavedIntent();

        Robolectric.buildService(AlarmWakeUpTaskService.class, job).create().startCommand(0, 1);
        // Idling the main looper lets work posted to the main thread run before the started
        // service is checked.
        shadowOf(Looper.getMainLooper()).idle();

        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(AlarmService.START_ALARM_ACTION, start.getAction());
        assertEquals(1, start.getLongExtra("ExtraAlarmId", 0));
    }

    @Test
    public void startRingsAndTheAlertScreensButtonStopsIt() {
        setAlarm(true, 6, 30);
        ServiceController<AlarmService> service = Robolectric.buildService(AlarmService.class, startIntent()).create();
        service.startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(AlarmKlaxon.sMediaPlayer).getState());
        assertTrue(AlarmKlaxon.sMediaPlayer.isLooping());
        // The latest wake lock is taken to be the alarm's lock. It must be held while ringing and
        // released after stop.
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(wakeLock.isHeld());
        assertEquals("Time for today's reading", shadowOf(shadowOf(service.get()).getLastForegroundNotification()).getContentTitle());
        assertNotNull(AlarmHelper.getRunningAlarm());
        assertEquals(1, listUpdates);
        // The next-alarm notification stays posted while the alarm rings.
        assertNotNull(shadowOf(notificationManager).getNotification(9000));

        Intent alert = shadowOf(app).getNextStartedActivity();
        assertEquals(AlarmAlertActivity.class.getName(), alert.getComponent().getClassName());
        AlarmAlertActivity activity = Robolectric.buildActivity(AlarmAlertActivity.class, alert).setup().get();
        activity.findViewById(R.id.alarm_stop_button).performClick();
        assertTrue(activity.isFinishing());

        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals(AlarmService.STOP_ALARM_ACTION, stop.getAction());
        // The stop intent goes to the same service instance, as Android would deliver it to a
        // running service.
        service.withIntent(stop).startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(AlarmKlaxon.sMediaPlayer);
        assertFalse(wakeLock.isHeld());
        assertTrue(shadowOf(service.get()).isForegroundStopped());
        assertNull(AlarmHelper.getRunningAlarm());
        // Stopping sends the second list update.
        assertEquals(2, listUpdates);
    }

    @Test
    public void startIsIgnoredWhileRingingOrWithTheAlarmOff() {
        // With the alarm off, start leaves no running alarm, no sound and no held lock.
        setAlarm(false, 6, 30);
        Robolectric.buildService(AlarmService.class, startIntent()).create().startCommand(0, 1);
        assertNull(AlarmHelper.getRunningAlarm());
        assertNull(AlarmKlaxon.sMediaPlayer);
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());

        setAlarm(true, 6, 30);
        ServiceController<AlarmService> service = Robolectric.buildService(AlarmService.class, startIntent()).create();
        service.startCommand(0, 1);
        // Clearing the recorded activities isolates the second start, which must open no alert
        // screen while the alarm already rings.
        shadowOf(app).clearNextStartedActivities();
        service.startCommand(0, 2);

        assertNull(shadowOf(app).getNextStartedActivity());
        // The last foreground notification id stays 1, so the second start posted no other.
        assertEquals(1, shadowOf(service.get()).getLastForegroundNotificationId());
    }

    /**
     * Saves the alarm settings and has Android run the REGISTER command that the app sends.
     */
    private void setAlarm(boolean on, int hour, int minute) {
        MaPreference.setPreferences(app, MaPreference.KEY_ALARM_ON, on);
        MaPreference.setPreferences(app, MaPreference.KEY_ALARM_TIME_HOUR, hour);
        MaPreference.setPreferences(app, MaPreference.KEY_ALARM_TIME_MINUTE, minute);
        AlarmService.registerAlarm(app);
        // The test builds the service from the intent that registerAlarm started and runs its
        // command, doing what Android would do itself.
        Robolectric.buildService(AlarmService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
    }

    private Intent startIntent() {
        AlarmService.startAlarm(app, AlarmHelper.getAlarmObject().getId());
        // startAlarm only sends the intent, so the recorded intent is returned for a service the
        // caller builds.
        return shadowOf(app).getNextStartedService();
    }
}
