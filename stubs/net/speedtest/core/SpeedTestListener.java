// Part of the small working replacement for the speed-test engine: what a test reports to.
package net.speedtest.core;

public interface SpeedTestListener {
    void onProgress(float percent, SpeedResult result);

    void onCompletion(SpeedResult result);

    void onError(String message);
}
