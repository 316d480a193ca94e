/*
 * Puts an AdSize.BANNER AdMob view into the container when the remote flag under enabledKey is on.
 * The ad unit id is read from the key passed to loadBanner.
 */
package app.ads.admob;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import adm.nativead.AdBase;
import adm.nativead.ErrorReportRunnable;
import adm.sdk.config.AdConfig;
import app.ads.remote.RemoteConfigStore;

/**
 * A banner in the container. Disabled or failed, the container is hidden; a failure is reported
 * to the error listener on the UI thread.
 */
public class AdmobBanner extends AdBase {

    public AdmobBanner(Activity activity, LinearLayout container, String enabledKey) {
        super(activity, "AdmobBanner", container, enabledKey);
    }

    public void loadBanner(String idKey) {
        RemoteConfigStore config = AdConfig.getRemoteConfig();
        // A missing key or a non-Boolean value counts as off, so the container is hidden and no
        // view is made.
        if (!config.isEnabled(enabledKey)) {
            container.setVisibility(View.GONE);
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        // A missing id key gives an empty ad unit id.
        adView.setAdUnitId(config.getString(idKey, ""));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                container.setVisibility(View.GONE);
                // The listener is checked when the failure arrives, so one set after loadBanner is
                // still reached.
                if (errorListener != null) {
                    activity.runOnUiThread(new ErrorReportRunnable(AdmobBanner.this, null));
                }
            }
        });
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
