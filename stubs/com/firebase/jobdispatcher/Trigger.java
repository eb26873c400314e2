/*
 * Stand-in for the JobDispatcher library (com.firebase.jobdispatcher), which no reachable registry
 * serves: only the members that the app calls, written from its callers. The timing goes to
 * Android's AlarmManager, which starts the job's service at the start of its execution window.
 */
package com.firebase.jobdispatcher;

public class Trigger {
    final int windowStart;
    final int windowEnd;

    private Trigger(int windowStart, int windowEnd) {
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
    }

    /**
     * The job runs between windowStart and windowEnd seconds from now.
     */
    public static Trigger executionWindow(int windowStart, int windowEnd) {
        return new Trigger(windowStart, windowEnd);
    }
}
