// Stand-in for the Flurry analytics SDK (no analytics server here): it logs what it is asked.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {

    public static class Builder {
        public boolean logEnabled;
        public boolean captureUncaughtExceptions;

        public Builder withLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public Builder withCaptureUncaughtExceptions(boolean capture) {
            this.captureUncaughtExceptions = capture;
            return this;
        }

        public void build(Context context, String apiKey) {
            Log.d("FlurryAgent", "build " + apiKey + " log=" + logEnabled + " capture=" + captureUncaughtExceptions);
        }
    }
}
