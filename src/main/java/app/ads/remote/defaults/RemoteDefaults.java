/*
 * Wraps a defaults map. load copies it into the shared store and marks the store ready,
 * overwriting keys that are already there.
 */
package app.ads.remote.defaults;

import java.util.Map;

import app.ads.remote.RemoteConfigStore;

public class RemoteDefaults {

    private final Map<String, ?> defaults;

    public RemoteDefaults(Map<String, ?> defaults) {
        this.defaults = defaults;
    }

    public void load() {
        RemoteConfigStore.get().load(defaults);
    }
}
