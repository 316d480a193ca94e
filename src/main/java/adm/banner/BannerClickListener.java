/*
 * Opens the owning load listener's URL in a browser when the banner is clicked, reading the banner
 * and the URL from that listener at click time.
 */
package adm.banner;

import android.view.View;

import com.bridetor.custombanner.view.CustomBanner;

public class BannerClickListener implements View.OnClickListener {

    public final BannerLoadListener owner;

    public BannerClickListener(BannerLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        CustomBanner banner = owner.banner;
        CustomBanner.openUrlInBrowser(banner, banner.getContext(), owner.url);
    }
}
