/*
 * On launch, shows the app name followed by the plan's reading for the current month and day, then
 * has the alarm service register the next alarm.
 */
package tv.brirodex.bibleasv.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Calendar;

import tv.brirodex.bibleasv.R;
import tv.brirodex.bibleasv.manager.TodayReadingManager;
import tv.brirodex.bibleasv.manager.alarm.AlarmService;

/**
 * Shows today's reading from the plan and registers the next alarm.
 */
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        TodayReadingManager.getTodayReading();

        Calendar today = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so January 1 is passed as (0, 1), which the reading-plan
        // test expects to give "Genesis 1-3".
        String readingText = TodayReadingManager.getTodayReading(today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        ((TextView) findViewById(R.id.splash_text)).setText(getString(R.string.app_name) + "\n\n" + readingText);

        AlarmService.registerAlarm(this);
    }
}
