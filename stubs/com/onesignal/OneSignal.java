// Stand-in for the OneSignal push SDK (no push server here, so no push token): it logs what it is asked.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {
    public static final String TAG = "OneSignal";

    public enum OSInFocusDisplayOption {
        Notification
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static OSPermissionSubscriptionState getPermissionSubscriptionState() {
        return new OSPermissionSubscriptionState();
    }

    public static class Builder {
        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            Log.d(TAG, "inFocusDisplaying " + option);
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            Log.d(TAG, "unsubscribeWhenNotificationsAreDisabled " + set);
            return this;
        }

        public void init() {
            Log.d(TAG, "init");
        }
    }
}
