/*
 * Wraps the app-private "periodic_notification" preferences. getInstance builds a new wrapper on
 * each call, but Android returns one shared object per preferences name within a process.
 */
package lib.admanager.periodic;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {

    public final SharedPreferences prefs;

    private AppPrefs(Context context) {
        prefs = context.getSharedPreferences("periodic_notification", Context.MODE_PRIVATE);
    }

    public static AppPrefs getInstance(Context context) {
        return new AppPrefs(context);
    }
}
