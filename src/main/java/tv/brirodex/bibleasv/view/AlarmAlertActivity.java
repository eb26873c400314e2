/*
 * Shows the alarm screen. Its stop button asks the alarm service to stop the alarm by its id, then
 * closes the screen.
 */
package tv.brirodex.bibleasv.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import tv.brirodex.bibleasv.R;
import tv.brirodex.bibleasv.manager.alarm.AlarmHelper;
import tv.brirodex.bibleasv.manager.alarm.AlarmService;

/**
 * Shown while the alarm rings; its button stops the alarm and closes the screen.
 */
public class AlarmAlertActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_alert);

        findViewById(R.id.alarm_stop_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id comes from AlarmHelper's single alarm object, so the screen needs no
                // intent extra to know which alarm to stop.
                AlarmService.stopAlarm(AlarmAlertActivity.this, AlarmHelper.getAlarmObject().getId());
                finish();
            }
        });
    }
}
