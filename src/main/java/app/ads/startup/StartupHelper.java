/*
 * Start-up work for the application: run initializes PeriodicNotification with the application
 * passed to the constructor.
 */
package app.ads.startup;

import android.app.Application;

import com.bridetor.periodicnotification.PeriodicNotification;

public class StartupHelper {

    public final Application application;

    public StartupHelper(Application application) {
        this.application = application;
    }

    public void run() {
        PeriodicNotification.init(application);
    }
}
