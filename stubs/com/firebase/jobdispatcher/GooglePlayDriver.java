/*
 * Stand-in for the JobDispatcher library (com.firebase.jobdispatcher), which no reachable registry
 * serves: only the members that the app calls, written from its callers. The timing goes to
 * Android's AlarmManager, which starts the job's service at the start of its execution window.
 */
package com.firebase.jobdispatcher;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.SystemClock;

public class GooglePlayDriver {
    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context;
    }

    /**
     * The tag is the intent's action, so one pending intent stands for each tag and service.
     */
    void schedule(Job job) {
        Intent intent = new Intent(job.tag).setClass(context, job.service).putExtras(job.extras);
        PendingIntent operation = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager().setWindow(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + job.trigger.windowStart * 1000L,
                (job.trigger.windowEnd - job.trigger.windowStart) * 1000L, operation);
    }

    /**
     * The tag alone names the job, so the pending intent is looked for under each of the app's
     * services.
     */
    void cancel(String tag) {
        try {
            for (ServiceInfo service : context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services) {
                PendingIntent operation = PendingIntent.getService(context, 0, new Intent(tag).setClassName(context, service.name), PendingIntent.FLAG_NO_CREATE);
                if (operation != null) {
                    alarmManager().cancel(operation);
                    operation.cancel();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private AlarmManager alarmManager() {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }
}
