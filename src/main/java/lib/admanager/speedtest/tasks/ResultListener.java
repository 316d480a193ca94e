/*
 * Connects SpeedTestListener callbacks to SpeedTestActivity. Each callback wraps its view updates
 * in runOnUiThread, so they run on the main thread whatever thread the callback arrived on.
 * Progress and completion both go through showSpeedResult. Completion and error re-enable the
 * start button, and error also hides the progress indicator and shows the message as the rate
 * text.
 */
package lib.admanager.speedtest.tasks;

import android.view.View;

import com.bridetor.speedtest.activities.SpeedTestActivity;

import net.speedtest.core.SpeedResult;
import net.speedtest.core.SpeedTestListener;

/**
 * Passes progress and the final result to the screen on the UI thread; an error shows its message.
 */
public class ResultListener implements SpeedTestListener {
    public final SpeedTestActivity activity;

    public ResultListener(SpeedTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(final float percent, final SpeedResult result) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // percent and result are captured as final parameters, so the posted Runnable
                // shows the values of this call.
                SpeedTestActivity.showSpeedResult(activity, result, percent);
            }
        });
    }

    @Override
    public void onCompletion(final SpeedResult result) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Passes null in the slot where progress passes its percent.
                SpeedTestActivity.showSpeedResult(activity, result, null);
                activity.startButton.setEnabled(true);
            }
        });
    }

    @Override
    public void onError(final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // INVISIBLE hides the indicator but keeps its layout space, so the surrounding
                // views do not shift.
                activity.progressIndicator.setVisibility(View.INVISIBLE);
                activity.rateText.setText(message);
                activity.startButton.setEnabled(true);
            }
        });
    }
}
