package app.ads.screens;

import android.app.Application;

import adm.nativead.AdHost;

/**
 * Keeps the host for the compass screen's banners.
 */
public class ScreensConfig {

    public static AdHost host;

    public final Application application;
    private AdHost listener;

    public ScreensConfig(Application application) {
        this.application = application;
    }

    public ScreensConfig setListener(AdHost listener) {
        this.listener = listener;
        return this;
    }

    public void build() {
        host = listener;
    }
}
