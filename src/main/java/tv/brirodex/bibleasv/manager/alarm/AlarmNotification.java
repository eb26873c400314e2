/*
 * Shows and removes one ongoing notification that announces when the next alarm will ring. The
 * register method formats the alarm's time with a date pattern taken from a string resource. It
 * then builds a maximum-priority notification whose tap opens SplashActivity and posts it under a
 * fixed id. The clear method cancels that same id, so posting again replaces the earlier
 * notification instead of adding a second one.
 */
package tv.brirodex.bibleasv.manager.alarm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import java.text.SimpleDateFormat;
import java.util.Locale;

import tv.brirodex.bibleasv.R;
import tv.brirodex.bibleasv.view.SplashActivity;

public class AlarmNotification {
    /**
     * Both methods share this id, so the app has at most one next-alarm notification at a time.
     */
    private static final int NEXT_ALARM_NOTIFICATION_ID = 9000;

    public static void registerNextAlarmNotification(Context context, AlarmObject alarmObject) {
        // The resource text is used as a SimpleDateFormat pattern, so any literal words in it must
        // be quoted by that class's rules or the constructor throws IllegalArgumentException.
        SimpleDateFormat alarmDateFormat = new SimpleDateFormat(context.getString(R.string.alarmlist_set_alarm_msg), Locale.getDefault());
        String alarmTimeText = alarmDateFormat.format(alarmObject.getAlarmTime().getTime());
        Intent alarmUpIntent = new Intent(context, SplashActivity.class);

        // The request code comes from the alarm object's hashCode, and the flags are zero.
        PendingIntent pendingAlertIntent = PendingIntent.getActivity(context, alarmObject.hashCode(), alarmUpIntent, 0);

        // An ongoing notification cannot be swiped away by the user, so it stays until
        // clearNextAlarmNotification cancels the fixed id.
        NotificationCompat.Builder builder = new android.support.v7.app.NotificationCompat.Builder(context)
                .setOngoing(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(alarmTimeText)
                .setContentTitle("[" + context.getString(R.string.app_name) + "] " + context.getString(R.string.notification_next_alarm_title))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(alarmTimeText))
                .setContentText(alarmTimeText)
                .setPriority(Notification.PRIORITY_MAX)
                .setContentIntent(pendingAlertIntent);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(NEXT_ALARM_NOTIFICATION_ID, builder.build());
    }

    public static void clearNextAlarmNotification(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(NEXT_ALARM_NOTIFICATION_ID);
    }
}
