// Stand-in for the ad network's ad request (no ad server here). A load answers on the main looper:
// an empty ad unit id fails with ERROR_CODE_INVALID_REQUEST, any other id loads.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    static void answer(final String adUnitId, final AdListener listener, final Runnable onLoaded) {
        Log.d("AdRequest", "load " + adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    if (listener != null) listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
                    return;
                }
                if (onLoaded != null) onLoaded.run();
                if (listener != null) listener.onAdLoaded();
            }
        });
    }
}
