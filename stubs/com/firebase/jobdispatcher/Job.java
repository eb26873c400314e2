/*
 * Stand-in for the JobDispatcher library (com.firebase.jobdispatcher), which no reachable registry
 * serves: only the members that the app calls, written from its callers. The timing goes to
 * Android's AlarmManager, which starts the job's service at the start of its execution window.
 */
package com.firebase.jobdispatcher;

import android.os.Bundle;

public class Job {
    Class<? extends JobService> service;
    String tag;
    Trigger trigger;
    Bundle extras = new Bundle();

    public static class Builder {
        private final Job job = new Job();

        public Builder setService(Class<? extends JobService> service) {
            job.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            job.tag = tag;
            return this;
        }

        public Builder setTrigger(Trigger trigger) {
            job.trigger = trigger;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            job.extras = extras;
            return this;
        }

        public Job build() {
            return job;
        }
    }
}
