/*
 * Loads one AdMob unified native ad when isAdEnabled allows it, with the ad unit id read from
 * remote config under the given key. The loaded ad's view gets the full width and the height of
 * the chosen size, goes into innerLayout, and innerLayout goes into the container. A failure is
 * reported with its error code.
 */
package app.ads.admob;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import adm.nativead.CallbackReportRunnable;
import adm.nativead.NativeAdLoader;
import adm.sdk.config.AdConfig;

/**
 * A native ad in the container, in one of two heights. A failure goes through reportError and, when
 * a callback is set, to the callback on the UI thread.
 */
public class AdmobNative extends NativeAdLoader<AdmobNative> {

    /**
     * Height presets in dp for the ad view: 60 for the thin banner and 300 for the large one.
     */
    public enum Sizes {
        NATIVE_BANNER_XS(60),
        NATIVE_XL(300);

        public final int heightDp;

        Sizes(int heightDp) {
            this.heightDp = heightDp;
        }
    }

    public UnifiedNativeAdView nativeAdView;
    /**
     * Defaults to the 60 dp preset.
     */
    public Sizes size = Sizes.NATIVE_BANNER_XS;

    public AdmobNative(Activity activity, LinearLayout container, String placementKey) {
        super(activity, "AdmobNative", container, placementKey);
    }

    public void setSize(Sizes size) {
        this.size = size;
    }

    public void loadNative(String idKey) {
        // When this is off, nothing is requested and the container is left as it is.
        if (!isAdEnabled()) {
            return;
        }
        String adUnitId = AdConfig.getRemoteConfig().getString(idKey, "");
        logVerbose("loading " + adUnitId);
        new AdLoader.Builder(activity, adUnitId)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                        nativeAdView = new UnifiedNativeAdView(activity);
                        nativeAdView.setNativeAd(ad);
                        // The height is read from size when the ad arrives, so a size set after
                        // loadNative but before the load finishes still applies.
                        nativeAdView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                (int) e.a0.Utils.dpToPx(activity, size.heightDp)));
                        innerLayout.addView(nativeAdView);
                        container.addView(innerLayout);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        reportError("failed to load, error " + errorCode);
                        // The callback is checked when the failure arrives, so one set after
                        // loadNative is still reached.
                        if (callback != null) {
                            activity.runOnUiThread(new CallbackReportRunnable(AdmobNative.this, null));
                        }
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
