/*
 * Holds display settings and an ad host in the static instance that the address list's view
 * holders read when they bind rows. Builder collects a card color and a host, and build()
 * publishes a new AppConfig. Until build() runs, instance stays null, and binding then logs an
 * error instead of applying colors.
 */
package app.address;

import adm.nativead.AdHost;
import adm.nativead.DefaultAdHost;

import android.app.Application;

public class AppConfig {
    /**
     * Null until Builder.build() runs; each later build() swaps in a new object, and the next bind
     * picks it up.
     */
    public static AppConfig instance;

    public int limit;
    public int cardColor;
    public int textColor;
    public AdHost adHost;

    public AppConfig(AdHost adHost, int limit, int cardColor, int textColor) {
        this.adHost = adHost;
        this.limit = limit;
        this.cardColor = cardColor;
        this.textColor = textColor;
    }

    public static class Builder {

        public int cardColor;
        public AdHost adHost;

        public Builder(Application applicationContext) {
        }

        public Builder setListener(AdHost adHost) {
            this.adHost = adHost;
            return this;
        }

        public Builder setColor(int cardColor) {
            this.cardColor = cardColor;
            return this;
        }

        /**
         * Replaces instance on every call. limit and textColor are always 0 here, and an unset host
         * falls back to DefaultAdHost.
         */
        public void build() {
            if (adHost == null) adHost = new DefaultAdHost();
            AppConfig.instance = new AppConfig(
                adHost,
                0, //limit
                cardColor, // cardColor
                0 // textColor
                );
        }
    }
}
