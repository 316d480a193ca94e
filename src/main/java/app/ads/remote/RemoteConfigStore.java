package app.ads.remote;

import java.util.HashMap;
import java.util.Map;

/**
 * The one remote-config store. There is no remote fetch: values come from the defaults, and reads
 * fall back to the given value when a key is missing or of another type.
 */
public class RemoteConfigStore {

    private static final RemoteConfigStore INSTANCE = new RemoteConfigStore();

    private final Map<String, Object> values = new HashMap<>();
    private volatile boolean ready;

    public static RemoteConfigStore get() {
        return INSTANCE;
    }

    public synchronized void load(Map<String, ?> defaults) {
        values.putAll(defaults);
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    public synchronized String getString(String key, String fallback) {
        Object value = values.get(key);
        return value == null ? fallback : String.valueOf(value);
    }

    public synchronized boolean getBoolean(String key, boolean fallback) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : fallback;
    }

    public synchronized int getInt(String key, int fallback) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).intValue() : fallback;
    }

    public boolean isEnabled(String key) {
        return getBoolean(key, false);
    }
}
