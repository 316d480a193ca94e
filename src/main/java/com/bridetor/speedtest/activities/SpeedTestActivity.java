/*
 * Speedometer screen that runs a download speed test and shows the rate as text and as a rotating
 * needle. A click hands runSpeedTest to a background thread. That method posts StartRunnable to
 * the UI thread, registers a ResultListener, starts periodic reports if the tester has a report
 * interval, and begins the download. showSpeedResult converts a result to Mbps and writes a text
 * line with an optional symbol. When it gets no progress value, it also works out a needle angle.
 * The static methods read the activity's public view fields, which onCreate binds.
 */
package com.bridetor.speedtest.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bridetor.speedtest.R;

import lib.admanager.speedtest.AppConfig;
import lib.admanager.speedtest.tasks.ResultListener;
import lib.admanager.speedtest.tasks.StartRunnable;

import net.speedtest.core.ReportRunnable;
import net.speedtest.core.SpeedResult;
import net.speedtest.core.SpeedTask;
import net.speedtest.core.SpeedTester;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SpeedTestActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView needleView, compassView;
    public Button startButton;
    public ProgressBar progressIndicator;
    public TextView rateText;
    /**
     * Angle the most recent animation started from; rotateNeedle records it before animating.
     */
    public double needleAngle = 0;

    /**
     * Rotates about the view's centre at constant speed, and setFillAfter keeps the needle at the
     * end angle instead of snapping back when the animation ends.
     */
    public final void rotateNeedle(double from, double to, int duration) {
        this.needleAngle = from;
        final RotateAnimation rotateAnimation = new RotateAnimation((float) from, (float) to,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(duration);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        needleView.startAnimation(rotateAnimation);
        needleView.refreshDrawableState();
    }

    @Override
    public void onClick(View view) {

        // The network test runs off the main thread, which must not block on a download.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                SpeedTestActivity.runSpeedTest(SpeedTestActivity.this);
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The view lookups below need this layout set first, and the fields must be bound before a
        // click can reach runSpeedTest.
        setContentView(R.layout.activity_speedtest);

        needleView = findViewById(R.id.needle);
        compassView = findViewById(R.id.compass);
        startButton = findViewById(R.id.start);
        rateText = findViewById(R.id.rate);
        progressIndicator = findViewById(R.id.progressBar);
        startButton.setOnClickListener(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // ADS
        AppConfig config = AppConfig.instance;
        // With no AppConfig instance, the screen keeps the layout's own title and colours and
        // loads no ads.
        if (config != null) {
            if (config.adHost != null) {
                LinearLayout topBanner = this.findViewById(R.id.top);
                config.adHost.loadThinNativeBanner(this, topBanner);

                LinearLayout bottomBanner = this.findViewById(R.id.bottom);
                config.adHost.loadBanner(this, bottomBanner);
            }

            if (config.title != null) {
                setTitle(config.title);
            }

            // A resource id of 0 means not configured, so that colour keeps its layout default.
            if (config.rootColor != 0) {
                View root = this.findViewById(R.id.root);
                root.setBackgroundColor(ContextCompat.getColor(this, config.rootColor));
            }

            if (config.rateTextColor != 0) {
                rateText.setTextColor(ContextCompat.getColor(this, config.rateTextColor));
            }

            if (config.buttonBackgroundColor != 0) {
                startButton.setBackgroundColor(ContextCompat.getColor(this, config.buttonBackgroundColor));
            }

            if (config.buttonTextColor != 0) {
                startButton.setTextColor(ContextCompat.getColor(this, config.buttonTextColor));
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The home/up button simply closes this screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static void runSpeedTest(final SpeedTestActivity activity) {
        // View changes must happen on the main thread, so the start state is posted there while
        // this method continues on the background thread.
        activity.runOnUiThread(new StartRunnable(activity));
        SpeedTester speedTester = new SpeedTester();
        ResultListener listener = new ResultListener(activity);
        speedTester.listeners.add(listener);
        int reportInterval = speedTester.reportInterval;
        // An interval of -1 turns reports off, so no timer is scheduled.
        if (reportInterval != -1) {
            SpeedTask task = speedTester.task;
            // Start the periodic progress reports once
            if (!task.reportTimerStarted) {
                ScheduledExecutorService executor = task.reportExecutor;
                // A missing or shut-down executor can't accept tasks, so a new single-thread
                // scheduler replaces it.
                if (executor == null || executor.isShutdown()) {
                    task.reportExecutor = Executors.newScheduledThreadPool(1);
                }
                ScheduledExecutorService reportExecutor = speedTester.task.reportExecutor;
                ReportRunnable reportRunnable = new ReportRunnable(speedTester);
                long period = reportInterval;
                // The first report fires one interval after scheduling and then repeats each
                // interval; for example, 500 gives reports at 500, 1000, 1500 ms and so on.
                reportExecutor.scheduleAtFixedRate(reportRunnable, period, period, TimeUnit.MILLISECONDS);
                // Setting the flag stops this task from scheduling a second report timer.
                speedTester.task.reportTimerStarted = true;
            }
        }
        speedTester.task.startDownload("http://ipv4.ikoula.testdebit.info/1M.iso");
    }

    public static void showSpeedResult(SpeedTestActivity activity, SpeedResult result, Float progress) {

        // Progress is shown cut down to an int, so 42.9 appears as 42.
        if (progress != null) {
            activity.progressIndicator.setVisibility(View.VISIBLE);
            activity.progressIndicator.setProgress(progress.intValue());
        }

        final BigDecimal transferRate = result.transferRate;
        final double value;
        if (transferRate != null) {
            // Divides by one million and rounds half-up to one decimal, so a rate of 4,250,000
            // becomes 4.3.
            value = transferRate.divide(new BigDecimal(1E06), 1, RoundingMode.HALF_UP).doubleValue();

            String mbps = String.valueOf(value);
            String emotion = "";

            // Values below 1 get one symbol and values of 4 or more another; from 1 up to 4 the
            // text has none.
            if (value < 1) {
                emotion = "\uD83D\uDC4E";
            } else if (value >= 4) {
                emotion = "\uD83D\uDC4D";
            }

            activity.rateText.setText(String.format("%s %s %s", mbps, activity.getString(R.string.speedtest_mbps), emotion));

            // Without a progress value, the bar is hidden and reset, and only in that case does
            // the needle move.
            if (progress == null) {
                activity.progressIndicator.setVisibility(View.INVISIBLE);
                activity.progressIndicator.setProgress(0);

                // Each band fills 30 degrees, with bands getting wider as speed rises. For
                // example, 7.5 maps to (7.5-5)/5*30+60 = 75 degrees. 100 and above stays at 240.
                double needle = 0;
                // Each band includes its lower bound, so 5.0 maps to exactly 60. A negative value
                // matches no branch and leaves the needle at 0.
                if (value >= 0 && value < 1) {
                    needle = 30 * value;
                } else if (value >= 1 && value < 5) {
                    needle = (value - 1) / 4 * 30 + 30;
                } else if (value >= 5 && value < 10) {
                    needle = (value - 5) / 5 * 30 + 60;
                } else if (value >= 10 && value < 20) {
                    needle = (value - 10) / 10 * 30 + 90;
                } else if (value >= 20 && value < 30) {
                    needle = (value - 20) / 10 * 30 + 120;
                } else if (value >= 30 && value < 50) {
                    needle = (value - 30) / 20 * 30 + 150;
                } else if (value >= 50 && value < 75) {
                    needle = (value - 50) / 25 * 30 + 180;
                } else if (value >= 75 && value < 100) {
                    needle = (value - 75) / 25 * 30 + 210;
                } else if (value >= 100) {
                    needle = 240;
                }

                // The sweep always starts from 0, so each result moves the needle up from rest
                // over 500 ms.
                activity.rotateNeedle(0, needle, 500);
            }
        }
    }
}
