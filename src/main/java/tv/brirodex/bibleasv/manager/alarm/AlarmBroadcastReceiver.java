/*
 * Hands the alarm broadcast to the alarm service along with the alarm id, which is -1 when the
 * extra is absent. Any other action is ignored.
 */
package tv.brirodex.bibleasv.manager.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the wake-up job's broadcast and starts the alarm.
 */
public class AlarmBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("bible.intent.action.ALARM".equals(intent.getAction()))
            AlarmService.startAlarm(context, intent.getLongExtra("ExtraAlarmId", -1));
    }
}
