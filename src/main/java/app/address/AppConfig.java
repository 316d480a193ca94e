package app.address;

import adm.nativead.AdHost;
import adm.nativead.DefaultAdHost;

import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Process-wide settings read by AddressAdapter when binding rows. A null instance makes the
 * adapter log an error and keep the layout colors.
 */
public class AppConfig {
    public static AppConfig instance;

    public int limit;
    public int capacity;
    public int flags;
    public AdHost store;

    public AppConfig(AdHost store, int limit, int capacity, int flags) {
        this.store = store;
        this.limit = limit;
        this.capacity = capacity;
        this.flags = flags;
    }

    public static class Builder {

        public final WeakReference<Context> contextRef;
        public int capacity;
        public AdHost store;

        public Builder(Application applicationContext) {
            contextRef = new WeakReference<>(applicationContext.getApplicationContext());
        }

        public Builder setStore(AdHost store) {
            this.store = store;
            return this;
        }

        public Builder setCapacity(int capacity) {
            this.capacity = capacity;
            return this;
        }

        /**
         * Replaces instance on every call. limit and flags are always 0 here, and an unset store
         * falls back to DefaultAdHost.
         */
        public void build() {
            if (store == null) store = new DefaultAdHost();
            Application context = (Application) contextRef.get().getApplicationContext();
            AppConfig.instance = new AppConfig(
                store,
                0, //limit
                capacity, // capacity
                0 // flags
                );
        }
    }
}
