package lib.admanager.speedtest.tasks;

import android.view.View;

import com.bridetor.speedtest.activities.SpeedTestActivity;

/**
 * The screen's start state: the start button off and the progress bar shown at 0.
 */
public class StartRunnable implements Runnable {
    public final SpeedTestActivity activity;

    public StartRunnable(SpeedTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startButton.setEnabled(false);
        activity.progressIndicator.setProgress(0);
        activity.progressIndicator.setVisibility(View.VISIBLE);
    }
}
