/*
 * Publishes the host for the speed-test module. build wraps the listener in a new AppConfig and
 * makes it the static instance, replacing any earlier one.
 */
package app.ads.extra;

import android.app.Application;

import adm.nativead.AdHost;
import lib.admanager.speedtest.AppConfig;

/**
 * Builds the speed-test module's config with the host.
 */
public class ExtraConfig {

    private AdHost listener;

    public ExtraConfig(Application application) {
    }

    public ExtraConfig setListener(AdHost listener) {
        this.listener = listener;
        return this;
    }

    public void build() {
        AppConfig config = new AppConfig();
        config.adHost = listener;
        AppConfig.instance = config;
    }
}
