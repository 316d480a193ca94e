// Part of the small working replacement for the speed-test engine: a real HTTP download through
// HttpURLConnection; the rate comes from the bytes read and the time taken, the progress from the
// content length. Errors reach the listeners.
package net.speedtest.core;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ScheduledExecutorService;

public class SpeedTask {
    public final SpeedTester tester;
    public boolean reportTimerStarted;
    public ScheduledExecutorService reportExecutor;
    volatile boolean running;
    volatile long downloaded;
    volatile long total = -1;
    volatile long startNanos;

    public SpeedTask(SpeedTester tester) {
        this.tester = tester;
    }

    public void startDownload(String url) {
        downloaded = 0;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            startNanos = System.nanoTime();
            running = true;
            total = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                    downloaded += n;
                }
            } finally {
                connection.disconnect();
            }
            stop();
            SpeedResult result = result();
            for (SpeedTestListener listener : tester.listeners) listener.onCompletion(result);
        } catch (IOException e) {
            stop();
            for (SpeedTestListener listener : tester.listeners) listener.onError(String.valueOf(e.getMessage()));
        }
    }

    private void stop() {
        running = false;
        if (reportExecutor != null) reportExecutor.shutdownNow();
        reportTimerStarted = false;
    }

    SpeedResult result() {
        long nanos = System.nanoTime() - startNanos;
        if (nanos <= 0) return new SpeedResult(null);
        return new SpeedResult(BigDecimal.valueOf(downloaded * 8 * 1e9 / nanos));
    }

    float percent() {
        return total > 0 ? downloaded * 100f / total : 0f;
    }
}
