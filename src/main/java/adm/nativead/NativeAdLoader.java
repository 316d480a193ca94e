/*
 * Base for native ad loaders that hold an outer vertical container and an inner vertical layout.
 * The constructor checks the ad configuration, hides the container unless the placement is enabled
 * in remote config or ads are force-enabled, then registers application lifecycle callbacks. Those
 * callbacks treat this loader as AdmobNative and, when a matching activity is destroyed, destroy
 * its native ad view and unregister themselves.
 */
package adm.nativead;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.ads.admob.AdmobNative;
import adm.sdk.config.AdConfig;

public abstract class NativeAdLoader<L extends NativeAdLoader> {

    public final String adName;

    public final LinearLayout container;

    public final LinearLayout innerLayout;

    public String placement;

    public ErrorListener callback;

    public String logTag;

    public Activity activity;

    /**
     * Every callback except onActivityDestroyed is empty; that one matches by class name, so any
     * instance of the stored activity's class triggers the cleanup.
     */
    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity.getClass().getName().equals(NativeAdLoader.this.activity.getClass().getName())) {
                AdmobNative admobLoader = (AdmobNative) NativeAdLoader.this;
                UnifiedNativeAdView nativeAdView = admobLoader.nativeAdView;
                if (nativeAdView != null) {
                    nativeAdView.destroy();
                }
                admobLoader.nativeAdView = null;
                // Unregistering inside the callback means the cleanup runs at most once per
                // registration; a non-matching activity leaves the callbacks registered.
                activity.getApplication().unregisterActivityLifecycleCallbacks(NativeAdLoader.this.lifecycleCallbacks);
            }
        }
    };

    public NativeAdLoader(Activity activity, String adName, LinearLayout container, String placement) {
        AdConfig.checkInitialized(activity);

        container.setOrientation(LinearLayout.VERTICAL);

        this.activity = activity;
        this.adName = adName;
        this.placement = placement;
        this.container = container;
        this.innerLayout = new LinearLayout(this.activity);

        innerLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        innerLayout.setOrientation(LinearLayout.VERTICAL);

        String logTag = "ADM_NativeLoader";
        // Log tags are capped at 23 characters
        this.logTag = logTag.substring(0, Math.min(23, logTag.length()));

        // Hiding happens before registration, so a disabled loader still registers lifecycle
        // callbacks.
        if (!isAdEnabled()) {
            hideContainer();
        }

        this.activity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * On the main thread the container is hidden at once; otherwise the change is posted to the UI
     * thread, and it is skipped entirely if the activity is null or finishing.
     */
    public final void hideContainer() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            container.setVisibility(View.GONE);
        } else {
            if (this.activity != null && !this.activity.isFinishing()) {
                this.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        container.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    /**
     * Logs at error level and hides the container, so callers may report from background threads.
     */
    public void reportError(String message) {
        Log.e(logTag, adName + ": " + message);
        hideContainer();
    }

    public void logVerbose(String message) {
        Log.v(logTag, adName + ": " + message);
    }

    public interface ErrorListener {
        void onError(String adName);
    }

    /**
     * True when remote config is ready and enables this placement, or when ads are force-enabled;
     * readiness is checked first so the remote config is never read before it is ready, and the
     * log line appears only in the false case.
     */
    public final boolean isAdEnabled() {
        boolean enabledInRemoteConfig = AdConfig.isRemoteConfigReady() && AdConfig.getRemoteConfig().isEnabled(placement);
        boolean forceEnabled = AdConfig.isForceEnabled();
        if (!enabledInRemoteConfig && !forceEnabled) {
            Log.d(logTag, adName + ": not enabled");
        }
        return enabledInRemoteConfig || forceEnabled;
    }

    /**
     * Appends a full-width band of the given color resource and dp height to the outer container,
     * after any views already there; nothing is added if either argument is null.
     */
    public final void addColorBand(Integer heightDp, Integer colorRes) {
        if (colorRes == null || heightDp == null) {
            return;
        }
        LinearLayout colorLayout = new LinearLayout(activity);
        int heightPx = (int) e.a0.Utils.dpToPx(activity, heightDp.intValue());
        colorLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
        colorLayout.setOrientation(LinearLayout.VERTICAL);
        colorLayout.setBackgroundColor(ContextCompat.getColor(activity, colorRes.intValue()));
        container.addView(colorLayout);
    }
}
