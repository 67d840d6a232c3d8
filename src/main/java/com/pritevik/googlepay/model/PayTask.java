/*
 * Gathers everything one purchase needs into an object whose fields only its nested Builder can
 * set, and whose getters expose them read-only afterwards. Callers chain Builder setters in any
 * order and then call build, which hands back the instance the builder has been filling.
 */
package com.pritevik.googlepay.model;

import android.app.Activity;

import com.pritevik.googlepay.listener.IPayListener;

/** One purchase: what, for whom, from which screen, and who hears the result. */
public class PayTask {
    private PayParams payParams;
    private UpOrDownParams upOrDownParams;
    private Activity activity;
    /**
     * Defaults to 0 if the builder never sets it.
     */
    private long userId;
    private String profileId;
    private IPayListener payListener;

    public PayParams getPayParams() {
        return payParams;
    }

    public UpOrDownParams getUpOrDownParams() {
        return upOrDownParams;
    }

    public Activity getActivity() {
        return activity;
    }

    public long getUserId() {
        return userId;
    }

    public String getProfileId() {
        return profileId;
    }

    public IPayListener getPayListener() {
        return payListener;
    }

    /**
     * Each setter writes straight into the one task made with the Builder, so calling build twice
     * returns the same object, and a setter called after build still changes the task already
     * returned.
     */
    public static class Builder {
        private final PayTask task = new PayTask();

        public Builder payParams(PayParams payParams) {
            task.payParams = payParams;
            return this;
        }

        public Builder upOrDownParams(UpOrDownParams upOrDownParams) {
            task.upOrDownParams = upOrDownParams;
            return this;
        }

        public Builder activity(Activity activity) {
            task.activity = activity;
            return this;
        }

        public Builder userId(long userId) {
            task.userId = userId;
            return this;
        }

        public Builder profileId(String profileId) {
            task.profileId = profileId;
            return this;
        }

        public Builder payListener(IPayListener payListener) {
            task.payListener = payListener;
            return this;
        }

        public PayTask build() {
            return task;
        }
    }
}
