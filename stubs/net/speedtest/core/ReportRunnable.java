// Part of the small working replacement for the speed-test engine: reports the running download's
// progress to the listeners.
package net.speedtest.core;

public class ReportRunnable implements Runnable {
    public final SpeedTester tester;

    public ReportRunnable(SpeedTester tester) {
        this.tester = tester;
    }

    @Override
    public void run() {
        SpeedTask task = tester.task;
        if (!task.running) return;
        SpeedResult result = task.result();
        for (SpeedTestListener listener : tester.listeners) {
            listener.onProgress(task.percent(), result);
        }
    }
}
