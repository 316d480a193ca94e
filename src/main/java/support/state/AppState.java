package support.state;

import android.app.Activity;
import android.app.Application;

public class AppState {

    private static Application started;

    /**
     * True when the app was already started in this process; records the start.
     */
    public static boolean check(Activity activity) {
        Application application = activity.getApplication();
        boolean wasStarted = started == application;
        started = application;
        return wasStarted;
    }
}
