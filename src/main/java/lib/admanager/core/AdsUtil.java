/*
 * A static flag, checked under a class-wide lock, makes concurrent first calls initialize
 * MobileAds once; passing the application context keeps no activity alive.
 */
package lib.admanager.core;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

public class AdsUtil {

    private static boolean initialized;

    /**
     * Initializes the ad network once per process.
     */
    public static synchronized void initAds(Context context) {
        if (!initialized) {
            MobileAds.initialize(context.getApplicationContext());
            initialized = true;
        }
    }
}
