/*
 * Keeps the FirebaseAnalytics instance in a static field, which stays null until initialize runs.
 */
package sdk.events;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

public class EventsSdk {

    public static FirebaseAnalytics analytics;

    public static void initialize(Application application) {
        analytics = FirebaseAnalytics.getInstance(application);
    }
}
