package f.a.i;

import android.util.Log;

import app.ads.remote.RemoteConfigStore;

/**
 * Popup promo config: a enabled, b title, f message, g yes text, h no text, i url, j image url,
 * k video url, l logo url.
 */
public class c {
    public boolean a;
    public String b;
    public String f;
    public String g;
    public String h;
    public String i;
    public String j;
    public String k;
    public String l;

    /**
     * Reads the key from the store, falling back to current.
     */
    public boolean a(boolean debuggable, boolean current, String key) {
        boolean value = RemoteConfigStore.get().getBoolean(key, current);
        if (debuggable) Log.d("PopupPromo", key + " = " + value);
        return value;
    }

    public String a(boolean debuggable, String current, String key) {
        String value = RemoteConfigStore.get().getString(key, current);
        if (debuggable) Log.d("PopupPromo", key + " = " + value);
        return value;
    }
}
