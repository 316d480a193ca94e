/*
 * Publishes the listener as the static host when build runs. CompassActivity reads it in onCreate
 * and loads no banners while it is null.
 */
package app.ads.screens;

import android.app.Application;

import adm.nativead.AdHost;

/**
 * Keeps the host for the compass screen's banners.
 */
public class ScreensConfig {

    public static AdHost host;

    private AdHost listener;

    public ScreensConfig(Application application) {
    }

    public ScreensConfig setListener(AdHost listener) {
        this.listener = listener;
        return this;
    }

    public void build() {
        host = listener;
    }
}
