// Stand-in for OneSignal's permission and subscription state (no push server here).
package com.onesignal;

public class OSPermissionSubscriptionState {
    public OSSubscriptionState getSubscriptionStatus() {
        return new OSSubscriptionState();
    }
}
