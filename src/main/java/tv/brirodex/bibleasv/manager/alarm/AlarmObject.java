package tv.brirodex.bibleasv.manager.alarm;

import java.util.Calendar;

/**
 * The one daily reading alarm: its id, the time it rings next, and whether it is on and ringing.
 * AlarmHelper sets the time and the enabled flag from the preferences.
 */
public class AlarmObject {
    private final long id;
    Calendar alarmTime = Calendar.getInstance();
    boolean enabled;
    private boolean running;

    public AlarmObject(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public Calendar getAlarmTime() {
        return alarmTime;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }
}
