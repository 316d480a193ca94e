/*
 * Static ad settings for the app. build publishes the listener as host and marks setup done, and
 * checkInitialized only logs an error when build has not run. Remote-config reads go to the shared
 * RemoteConfigStore.
 */
package adm.sdk.config;

import android.content.Context;
import android.util.Log;

import adm.nativead.AdHost;
import app.ads.remote.RemoteConfigStore;

/**
 * Built once in the Application class: marks the ads initialized and keeps the host.
 */
public class AdConfig {

    private static boolean initialized;
    public static AdHost host;
    public static boolean forceEnabled;

    private AdHost listener;

    public AdConfig(Context context) {
    }

    public AdConfig setListener(AdHost listener) {
        this.listener = listener;
        return this;
    }

    public void build() {
        host = listener;
        initialized = true;
    }

    public static void checkInitialized(Context context) {
        if (!initialized) {
            Log.e("ADM", "init AdConfig in Application class");
        }
    }

    /**
     * True only after RemoteConfigStore.load has run, for example through RemoteDefaults.load.
     */
    public static boolean isRemoteConfigReady() {
        return RemoteConfigStore.get().isReady();
    }

    public static RemoteConfigStore getRemoteConfig() {
        return RemoteConfigStore.get();
    }

    public static boolean isForceEnabled() {
        return forceEnabled;
    }
}
