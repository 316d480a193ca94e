package adm.nativead;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import app.ads.remote.RemoteConfigStore;

/**
 * Holds ad adapters in parallel lists, one entry per adapter. show(true) shows the first loaded ad
 * not shown yet, or goes on at once; show(false) waits until an ad loads or all fail. Going on runs
 * the task, then starts tutorialIntent and finishes the activity when it is set.
 */
public class AdManager {

    public final Activity activity;
    public final List<String> entries = new ArrayList<>();
    public final List<Boolean> loadedFlags = new ArrayList<>();
    public final List<Boolean> shownFlags = new ArrayList<>();
    public final List<Boolean> failedFlags = new ArrayList<>();
    public final List<AdAdapter> adapters = new ArrayList<>();
    public Intent tutorialIntent;

    private Task task;
    private DismissListener listener;
    private boolean waiting;

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    public interface DismissListener {
        void onAdDismissed(int adType, Class<? extends AdScreen> screenClass, String adNetworkName);
    }

    /**
     * Work to run once the ads are done.
     */
    public abstract static class Task {
        protected abstract void run();
    }

    /**
     * Loads every adapter whose enabled key is on; a null key is always on, an off one counts as
     * failed.
     */
    public void configure(Task task, DismissListener listener, RemoteConfigStore config) {
        this.task = task;
        this.listener = listener;
        for (int i = 0; i < adapters.size(); i++) {
            AdAdapter adapter = adapters.get(i);
            if (adapter.enabledKey == null || config.isEnabled(adapter.enabledKey)) {
                adapter.loadAd();
            } else {
                failedFlags.set(i, true);
            }
        }
    }

    public void show(boolean immediate) {
        waiting = !immediate;
        for (int i = 0; i < adapters.size(); i++) {
            if (loadedFlags.get(i) && !shownFlags.get(i)) {
                waiting = false;
                shownFlags.set(i, true);
                adapters.get(i).showAd();
                return;
            }
        }
        for (int i = 0; i < adapters.size() && waiting; i++) {
            if (!loadedFlags.get(i) && !failedFlags.get(i)) return;
        }
        goOn();
    }

    void onLoaded(int position) {
        loadedFlags.set(position, true);
        if (waiting) show(false);
    }

    void onFailed(int position) {
        failedFlags.set(position, true);
        if (waiting) show(false);
    }

    void onClosed(int position) {
        if (listener != null) listener.onAdDismissed(position, null, entries.get(position));
        goOn();
    }

    private void goOn() {
        waiting = false;
        if (task != null) task.run();
        if (tutorialIntent != null) {
            activity.startActivity(tutorialIntent);
            activity.finish();
        }
    }
}
