// Stand-in for OneSignal's subscription state: with no push server there is no push token.
package com.onesignal;

public class OSSubscriptionState {
    public String getPushToken() {
        return null;
    }
}
