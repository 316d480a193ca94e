/*
 * Glide request listener that shows the banner and notifies its optional ad listener on success,
 * or hides the banner and reports the error on failure; the click handler that opens the stored
 * URL is attached only on success.
 */
package adm.banner;

import android.util.Log;
import android.view.View;

import com.bridetor.custombanner.view.CustomBanner;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class BannerLoadListener implements RequestListener {

    public final CustomBanner banner;
    public final String label;
    public final String url;

    public BannerLoadListener(CustomBanner banner, String label, String url) {
        this.banner = banner;
        this.label = label;
        this.url = url;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target,
                                   DataSource dataSource, boolean isFirstResource) {
        banner.setVisibility(View.VISIBLE);
        CustomBanner.AdListener listener = banner.adListener;
        if (listener != null) {
            listener.onLoaded(label);
        }
        banner.setOnClickListener(new BannerClickListener(BannerLoadListener.this));
        // Returning false lets Glide go on and deliver the image to its target.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target,
                                    boolean isFirstResource) {
        Log.d("CustomBanner", "load failed.", e);
        banner.setVisibility(View.GONE);
        CustomBanner.AdListener listener = banner.adListener;
        if (listener != null) {
            // A null exception or a null message is reported as an empty string.
            listener.onError((e != null && e.getMessage() != null) ? e.getMessage() : "");
        }
        // Returning true tells Glide the failure is handled, so the target's own failure handling
        // is skipped.
        return true;
    }
}
