/*
 * Holds at most one partial wake lock in a static field so the CPU stays on while the alarm rings.
 * Acquire and release may each be called more than once.
 */
package tv.brirodex.bibleasv.manager.alarm;

import android.content.Context;
import android.os.PowerManager;

/**
 * One partial wake lock that keeps the CPU awake while the alarm rings.
 */
public class AlarmAlertWakeLock {
    private static PowerManager.WakeLock sCpuWakeLock;

    public static void acquireCpuWakeLock(Context context) {
        // A second acquire while a lock is held does nothing, so one release frees it.
        if (sCpuWakeLock != null)
            return;

        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        sCpuWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "bibleasv:AlarmAlertWakeLock");
        sCpuWakeLock.acquire();
    }

    public static void releaseCpuLock() {
        if (sCpuWakeLock != null) {
            sCpuWakeLock.release();
            // Clearing the field lets the next acquire create a fresh lock, and it makes a
            // repeated release do nothing.
            sCpuWakeLock = null;
        }
    }
}
