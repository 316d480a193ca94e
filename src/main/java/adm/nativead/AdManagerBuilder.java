/*
 * Fills an AdManager for an activity. add registers each adapter at the next index of the
 * manager's parallel lists. build then starts loading with no task and with whatever listener was
 * set beforehand.
 */
package adm.nativead;

import android.app.Activity;

import app.ads.remote.RemoteConfigStore;

public class AdManagerBuilder {

    public final AdManager manager;
    public AdManager.DismissListener listener;

    public AdManagerBuilder(Activity activity) {
        manager = new AdManager(activity);
    }

    /**
     * Registers the adapter: one entry in each of the manager's parallel lists.
     */
    public AdManagerBuilder add(AdAdapter adapter) {
        // The position is the lists' size before adding, so the first adapter gets 0 and the
        // second gets 1, matching its index in every list.
        adapter.position = manager.entries.size();
        adapter.manager = manager;
        manager.entries.add(adapter.entry);
        manager.loadedFlags.add(false);
        manager.shownFlags.add(false);
        manager.failedFlags.add(false);
        manager.adapters.add(adapter);
        return this;
    }

    public AdManager build() {
        // Loading starts here, so set listener and add every adapter first. An adapter added after
        // build is never loaded.
        manager.configure(null, listener, RemoteConfigStore.get());
        return manager;
    }
}
