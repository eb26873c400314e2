package tv.brirodex.bibleasv;

import android.app.Application;

import tv.brirodex.bibleasv.manager.TodayReadingManager;
import tv.brirodex.bibleasv.manager.alarm.AlarmHelper;

/**
 * Readies the reading plan and the alarm helper before any activity, service or receiver runs.
 */
public class BibleApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        AlarmHelper.init(this);
        TodayReadingManager.init();
    }
}
