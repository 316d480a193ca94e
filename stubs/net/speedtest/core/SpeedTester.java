// Part of the small working replacement for the speed-test engine: listeners, the progress report
// interval in milliseconds (-1 for none) and the download task.
package net.speedtest.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SpeedTester {
    public final List<SpeedTestListener> listeners = new CopyOnWriteArrayList<>();
    public int reportInterval = 500;
    public final SpeedTask task = new SpeedTask(this);
}
