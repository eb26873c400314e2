/*
 * Stand-in for the JobDispatcher library (com.firebase.jobdispatcher), which no reachable registry
 * serves: only the members that the app calls, written from its callers. The timing goes to
 * Android's AlarmManager, which starts the job's service at the start of its execution window.
 */
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {
    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    /**
     * The driver's alarm starts the service with the job's extras; onStartJob gets them, and the
     * service stops unless the job says it has work left.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!onStartJob(new JobParameters(intent.getExtras())))
            stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
