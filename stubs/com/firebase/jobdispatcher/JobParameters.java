/*
 * Stand-in for the JobDispatcher library (com.firebase.jobdispatcher), which no reachable registry
 * serves: only the members that the app calls, written from its callers. The timing goes to
 * Android's AlarmManager, which starts the job's service at the start of its execution window.
 */
package com.firebase.jobdispatcher;

import android.os.Bundle;

public class JobParameters {
    private final Bundle extras;

    JobParameters(Bundle extras) {
        this.extras = extras;
    }

    public Bundle getExtras() {
        return extras;
    }
}
