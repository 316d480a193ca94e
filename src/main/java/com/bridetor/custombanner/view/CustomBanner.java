/*
 * An image view driven by remote config. When custom_banner_enabled is off, the view hides itself
 * and loads nothing. Otherwise Glide loads the image URL into it, with a BannerLoadListener given
 * the view, the label and the click URL.
 */
package com.bridetor.custombanner.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

import adm.banner.BannerLoadListener;
import app.ads.remote.RemoteConfigStore;

/**
 * An image banner: when custom_banner_enabled, it loads custom_banner_image_url, and a click opens
 * custom_banner_click_url. Otherwise it stays hidden.
 */
public class CustomBanner extends AppCompatImageView {

    public AdListener adListener;

    public interface AdListener {
        void onLoaded(String label);

        void onError(String message);
    }

    public CustomBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        RemoteConfigStore config = RemoteConfigStore.get();
        // The flag is checked once, when the view is built, so later config changes do not show or
        // hide it.
        if (!config.isEnabled("custom_banner_enabled")) {
            setVisibility(View.GONE);
            return;
        }
        // Missing keys give empty strings for both URLs.
        String clickUrl = config.getString("custom_banner_click_url", "");
        Glide.with(this)
                .load(config.getString("custom_banner_image_url", ""))
                .listener(new BannerLoadListener(this, "custom_banner", clickUrl))
                .into(this);
    }

    public static void openUrlInBrowser(CustomBanner banner, Context context, String url) {
        // Opens the URL in whichever app handles ACTION_VIEW. When no app does, the error is
        // logged instead of thrown.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Log.e("CustomBanner", "no browser for " + url, e);
        }
    }
}
