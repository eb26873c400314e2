/*
 * Turns a scheduled JobDispatcher job into the app's alarm broadcast. The job reads the alarm id
 * from its extras and, when the id is positive, sends an explicit broadcast to
 * AlarmBroadcastReceiver with the same extra.
 */
package tv.brirodex.bibleasv.manager.alarm;

import android.content.Intent;
import android.os.Bundle;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

public class AlarmWakeUpTaskService extends JobService {

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        if (jobParameters != null) {
            try {
                Bundle extras = jobParameters.getExtras();
                if (extras != null) {
                    // With a default of 0, a job that has no id fails the positive check and sends
                    // nothing.
                    long alarmId = extras.getLong("ExtraAlarmId", 0);
                    if (alarmId > 0) {
                        Intent intent = new Intent(AlarmWakeUpTaskService.this, AlarmBroadcastReceiver.class);
                        intent.putExtra("ExtraAlarmId", alarmId);
                        intent.setAction("bible.intent.action.ALARM");
                        sendBroadcast(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // False reports that the work finished synchronously and nothing is left running.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // False asks that the job not be rescheduled after it is stopped.
        return false;
    }
}
