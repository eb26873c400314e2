/*
 * Runs the alarm's ringing lifecycle as a started service, and the action of each incoming intent
 * selects start, stop or re-register. The static helpers build those intents, and startAlarm takes
 * a CPU wake lock before calling startService. On start, the service checks AlarmHelper's current
 * AlarmObject, marks it running, starts AlarmKlaxon, goes foreground, opens the alert screen,
 * broadcasts a list reload and schedules the next alarm. Stop clears the running flag, releases
 * the lock, stops the klaxon, leaves the foreground and broadcasts the reload. Every path returns
 * START_STICKY.
 */
package tv.brirodex.bibleasv.manager.alarm;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import tv.brirodex.bibleasv.R;
import tv.brirodex.bibleasv.utility.MaLog;
import tv.brirodex.bibleasv.view.SplashActivity;

public class AlarmService extends Service {

    /**
     * onStartCommand matches these with contains() rather than equals(), so an action string that
     * merely includes one of them also selects it.
     */
    public static final String START_ALARM_ACTION = "tv.brirodex.bibleasv.START_ALARM";
    public static final String STOP_ALARM_ACTION = "tv.brirodex.bibleasv.STOP_ALARM";
    public static final String ALARM_ALERT_ACTION = "tv.brirodex.bibleasv.ALARM_ALERT";
    public static final String ALARM_DONE_ACTION = "tv.brirodex.bibleasv.ALARM_DONE";
    public static final String REGITER_ALARM_ACTION = "tv.brirodex.bibleasv.REGISTER_ALARM";

    // Message for list reload
    public static final String ALARM_LIST_UPDATE_ACTION = "tv.brirodex.bibleasv.ALARM_LIST_UPDATE_ACTION";

    private static final String TAG = "123123";

    @Override
    public void onCreate() {
        super.onCreate();

        // The next alarm is registered whenever the service is created, not only when a register
        // intent arrives.
        AlarmHelper.registerAlarm();
    }

    public static void startAlarm(Context context, long alarmId) {
        Intent i = new Intent(context, AlarmService.class);
        // onStartCommand reads this same key back, with -1 as the default when it is absent.
        i.putExtra("ExtraAlarmId", alarmId);
        i.setAction(START_ALARM_ACTION);
        // The lock is taken before startService so the CPU stays awake until onStartCommand runs;
        // the null-alarm and disabled-alarm paths release it there.
        AlarmAlertWakeLock.acquireCpuWakeLock(context);
        context.startService(i);
    }

    public static void stopAlarm(Context context, long alarmId) {
        Intent i = new Intent(context, AlarmService.class);
        i.putExtra("ExtraAlarmId", alarmId);
        i.setAction(STOP_ALARM_ACTION);
        context.startService(i);
    }

    public static void registerAlarm(Context context) {
        Intent i = new Intent(context, AlarmService.class);
        i.setAction(REGITER_ALARM_ACTION);
        context.startService(i);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MaLog.v("AlarmService.onStartCommand() with intent: " + intent);
        // The system can redeliver a sticky service with a null intent, and such a call does
        // nothing.
        if (intent == null || TextUtils.isEmpty(intent.getAction()))
            return START_STICKY;


        // The id is used only in log messages; the alarm acted on is always AlarmHelper's current
        // object, not one looked up by this id.
        long instanceAlarmId = intent.getLongExtra("ExtraAlarmId", -1);
        AlarmObject alarmObject = AlarmHelper.getAlarmObject();
        if (intent.getAction().contains(START_ALARM_ACTION)) {
            if (alarmObject == null) {
                MaLog.e(TAG, "AlarmService.Alarm intentObject == null");
                AlarmAlertWakeLock.releaseCpuLock();
                return START_STICKY;
            }
            // A second start while an alarm is already ringing is ignored, and the current ringing
            // continues.
            if (AlarmHelper.getRunningAlarm() != null) {
                MaLog.e(TAG, "AlarmService.Alarm already started for instance: " + instanceAlarmId);
                return START_STICKY;
            }
            if (!alarmObject.isEnabled()) {
                MaLog.e(TAG, "AlarmService.Alarm already stopped: " + instanceAlarmId);
                AlarmAlertWakeLock.releaseCpuLock();
                return START_STICKY;
            }

            // The alarm is marked running and the klaxon starts before the service goes
            // foreground.
            startAlarm(alarmObject);

            // The startId doubles as the notification id, and foreground status keeps the service
            // alive while the alarm rings.
            startForeground(startId, foregroundNotification());

            AlarmHelper.startAlertActivity();
            //Broadcast message for list reload
            LocalBroadcastManager.getInstance(AlarmService.this).sendBroadcast(new Intent(ALARM_LIST_UPDATE_ACTION));
            // Re-registering after a start schedules the alarm's next occurrence.
            AlarmHelper.registerAlarm();
        } else if (intent.getAction().contains(STOP_ALARM_ACTION)) {
            // A stop intent ends whatever is ringing; the alarm id it carries is not checked.
            stopCurrentAlarm();
            // Passing true also removes the foreground notification.
            stopForeground(true);
            //Broadcast message for list reload
            LocalBroadcastManager.getInstance(AlarmService.this).sendBroadcast(new Intent(ALARM_LIST_UPDATE_ACTION));
        } else if ((intent.getAction().contains(REGITER_ALARM_ACTION))) {
            AlarmHelper.registerAlarm();
        }

        return START_STICKY;
    }


    @Override
    public void onDestroy() {
        MaLog.v("AlarmService.onDestroy() called");
        // Tearing down the ringing here means the klaxon and wake lock do not outlive the service,
        // and the next alarm is still scheduled.
        stopCurrentAlarm();
        AlarmHelper.registerAlarm();
        super.onDestroy();
    }

    /**
     * The running flag is set on AlarmHelper's current object, which is the same object
     * onStartCommand passes in.
     */
    private void startAlarm(AlarmObject alarmObject) {
        MaLog.d(TAG, "AlarmService.start with instance: " + alarmObject.getId());
        AlarmHelper.getAlarmObject().setRunning(true);

        AlarmAlertWakeLock.acquireCpuWakeLock(this);
        AlarmKlaxon.start(this);
    }

    /**
     * Reverses each step of startAlarm: it clears the running flag, releases the CPU lock and
     * stops the klaxon.
     */
    private void stopCurrentAlarm() {
        AlarmHelper.getAlarmObject().setRunning(false);
        AlarmAlertWakeLock.releaseCpuLock();
        AlarmKlaxon.stop(AlarmService.this);
    }

    private Notification foregroundNotification() {
        Intent alarmUpIntent = new Intent(this, SplashActivity.class);
        // The request code and the flags are both 0, and tapping the notification opens
        // SplashActivity.
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, alarmUpIntent, 0);

        // setOnlyAlertOnce keeps later updates to this notification from sounding or vibrating
        // again.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(getString(R.string.notification_alarm_title))
                .setContentTitle(getString(R.string.notification_alarm_title))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(getString(R.string.notification_alarm_content)))
                .setContentText(getString(R.string.notification_alarm_content))
                .setPriority(Notification.PRIORITY_MAX)
                .setContentIntent(pIntent);
        return builder.build();
    }
}
