package f.a.i;

import android.util.Log;

import app.ads.remote.RemoteConfigStore;

/**
 * Popup promo config, filled from the userad_* keys.
 */
public class PopupConfig {
    public boolean enabled;
    public String title;
    public String message;
    public String yesText;
    public String noText;
    public String url;
    public String imageUrl;
    public String videoUrl;
    public String logoUrl;

    /**
     * Reads the key from the store, falling back to current.
     */
    public boolean read(boolean debuggable, boolean current, String key) {
        boolean value = RemoteConfigStore.get().getBoolean(key, current);
        if (debuggable) Log.d("PopupPromo", key + " = " + value);
        return value;
    }

    public String read(boolean debuggable, String current, String key) {
        String value = RemoteConfigStore.get().getString(key, current);
        if (debuggable) Log.d("PopupPromo", key + " = " + value);
        return value;
    }
}
