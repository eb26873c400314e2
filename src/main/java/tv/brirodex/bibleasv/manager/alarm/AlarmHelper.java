package tv.brirodex.bibleasv.manager.alarm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Trigger;

import java.util.Calendar;

import tv.brirodex.bibleasv.utility.MaPreference;
import tv.brirodex.bibleasv.view.AlarmAlertActivity;

/**
 * Keeps the one alarm and schedules its wake-up job from the alarm settings in MaPreference. The
 * app's start hands it the application context, so its methods take none.
 */
public class AlarmHelper {
    private static final String WAKE_UP_JOB_TAG = "AlarmWakeUpTask";

    private static Context mContext;

    private static final AlarmObject mAlarmObject = new AlarmObject(1);

    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public static AlarmObject getAlarmObject() {
        return mAlarmObject;
    }

    /**
     * The alarm while it rings, else null.
     */
    public static AlarmObject getRunningAlarm() {
        return mAlarmObject.isRunning() ? mAlarmObject : null;
    }

    /**
     * Sets the next time, today at the saved hour and minute while that is still ahead, else
     * tomorrow. When the alarm is on, the wake-up job is scheduled for it and the next-alarm
     * notification shown; when off, both are cancelled.
     */
    public static void registerAlarm() {
        Calendar now = Calendar.getInstance();
        Calendar alarmTime = (Calendar) now.clone();
        alarmTime.set(Calendar.HOUR_OF_DAY, MaPreference.getPreferences(mContext, MaPreference.KEY_ALARM_TIME_HOUR, 6));
        alarmTime.set(Calendar.MINUTE, MaPreference.getPreferences(mContext, MaPreference.KEY_ALARM_TIME_MINUTE, 0));
        alarmTime.set(Calendar.SECOND, 0);
        alarmTime.set(Calendar.MILLISECOND, 0);
        if (!alarmTime.after(now))
            alarmTime.add(Calendar.DATE, 1);

        mAlarmObject.alarmTime = alarmTime;
        mAlarmObject.enabled = MaPreference.getPreferences(mContext, MaPreference.KEY_ALARM_ON, false);

        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(mContext));
        if (mAlarmObject.isEnabled()) {
            int seconds = (int) ((alarmTime.getTimeInMillis() - now.getTimeInMillis()) / 1000);
            Bundle extras = new Bundle();
            extras.putLong("ExtraAlarmId", mAlarmObject.getId());

            dispatcher.schedule(dispatcher.newJobBuilder()
                    .setService(AlarmWakeUpTaskService.class)
                    .setTag(WAKE_UP_JOB_TAG)
                    .setTrigger(Trigger.executionWindow(seconds, seconds))
                    .setExtras(extras)
                    .build());
            AlarmNotification.registerNextAlarmNotification(mContext, mAlarmObject);
        } else {
            dispatcher.cancel(WAKE_UP_JOB_TAG);
            AlarmNotification.clearNextAlarmNotification(mContext);
        }
    }

    public static void startAlertActivity() {
        Intent intent = new Intent(mContext, AlarmAlertActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
