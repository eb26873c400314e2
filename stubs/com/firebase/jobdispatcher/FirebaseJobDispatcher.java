/*
 * Stand-in for the JobDispatcher library (com.firebase.jobdispatcher), which no reachable registry
 * serves: only the members that the app calls, written from its callers. The timing goes to
 * Android's AlarmManager, which starts the job's service at the start of its execution window.
 */
package com.firebase.jobdispatcher;

public class FirebaseJobDispatcher {
    private final GooglePlayDriver driver;

    public FirebaseJobDispatcher(GooglePlayDriver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    /**
     * A job with the tag of one already scheduled replaces it.
     */
    public void schedule(Job job) {
        driver.schedule(job);
    }

    public void cancel(String tag) {
        driver.cancel(tag);
    }
}
