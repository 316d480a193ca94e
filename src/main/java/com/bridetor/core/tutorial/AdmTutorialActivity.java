/*
 * Runs the setup tutorial. A ViewPager shows one page per entry in config.positions, the next
 * button walks through the pages, and on the last page it asks for location permissions; the grant
 * results go as booleans to a TutorialResultListener. Once resultReceived is true, the last page's
 * button opens the app's main activity and finishes this one, and the skip button does the same at
 * any time. Subclasses only supply the ad for the ad container.
 */
package com.bridetor.core.tutorial;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bridetor.core.R;

import java.util.ArrayList;
import java.util.List;

import adm.nativead.setup.SetupOptions;
import adm.tutorial.TutorialConfig;
import adm.tutorial.TutorialPosition;
import adm.tutorial.TutorialResultListener;
import app.address.permission.PermissionHelper;

/**
 * Tutorial pages from the TutorialConfig that SetupOptions built, one per position. The last page's
 * button first asks for the location permissions; once answered, it goes to the app.
 */
public abstract class AdmTutorialActivity extends AppCompatActivity {

    public ViewPager viewPager;
    /**
     * Starts false and decides what the last page's button does. This class only reads it.
     */
    public boolean resultReceived;
    public TutorialConfig config;
    public Button nextButton;
    public TextView indicator;

    public abstract void loadTutorialAd(LinearLayout adContainer);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When SetupOptions has not built a config, a default TutorialConfig is used.
        config = SetupOptions.tutorialConfig != null ? SetupOptions.tutorialConfig : new TutorialConfig();
        setContentView(config.activityLayout);
        viewPager = findViewById(R.id.adm_tutorial_pager);
        indicator = findViewById(R.id.adm_tutorial_indicator);
        nextButton = findViewById(R.id.adm_tutorial_next_button);
        View skipButton = findViewById(R.id.adm_tutorial_skip_button);
        indicator.setVisibility(config.showIndicator ? View.VISIBLE : View.GONE);
        skipButton.setVisibility(config.showSkipButton ? View.VISIBLE : View.GONE);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return config.positions.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so identity is the
                // match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                LinearLayout page = (LinearLayout) getLayoutInflater().inflate(config.pageLayout, container, false);
                TutorialPosition placement = config.positions[position];
                // TOP and CENTER map to their own gravities. Any other position, BOTTOM included,
                // puts the page content at the bottom.
                page.setGravity(placement == TutorialPosition.TOP ? Gravity.TOP
                        : placement == TutorialPosition.CENTER ? Gravity.CENTER : Gravity.BOTTOM);
                // A zero resource means unset, so the layout's own text is kept.
                if (config.titleResource != 0) {
                    ((TextView) page.findViewById(R.id.adm_tutorial_title)).setText(config.titleResource);
                }
                if (config.subtitleResource != 0) {
                    ((TextView) page.findViewById(R.id.adm_tutorial_subtitle)).setText(config.subtitleResource);
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages are removed when the pager drops them, so instantiateItem builds a fresh
                // view each time.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePage(position);
            }
        });
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openApp();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = viewPager.getCurrentItem();
                // Example with three pages: on pages 0 and 1 the button advances. On page 2 it
                // asks for permissions until a result is received, then it opens the app.
                if (position < config.positions.length - 1) {
                    viewPager.setCurrentItem(position + 1);
                } else if (!resultReceived) {
                    requestLocationPermissions();
                } else {
                    openApp();
                }
            }
        });
        // The page listener does not fire for the first page, so that page's text and indicator
        // are set here.
        updatePage(0);
        loadTutorialAd((LinearLayout) findViewById(R.id.adm_tutorial_ad_container));
        if (config.autoStart) {
            requestLocationPermissions();
        }
    }

    public void updatePage(int position) {
        int count = config.positions.length;
        // Example: with count 3, position 2 and resultReceived true, the button shows the
        // go-to-app text and the indicator shows "3/3". Position 0 shows the next text and "1/3".
        boolean goToApp = position == count - 1 && resultReceived;
        nextButton.setText(goToApp ? config.gotoAppButtonText : config.nextButtonText);
        indicator.setText((position + 1) + "/" + count);
    }

    private void requestLocationPermissions() {
        // Uses request code 1. The answer comes back in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, PermissionHelper.LOCATION_PERMISSIONS, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<Boolean> results = new ArrayList<>();
        // Each grant result becomes one Boolean in the same order, so granted then denied gives
        // [true, false]. An empty result array gives an empty list.
        for (int result : grantResults) {
            results.add(result == PackageManager.PERMISSION_GRANTED);
        }
        new TutorialResultListener(this).onResult(results);
    }

    /**
     * Opens the main screen: the app's activity that answers MAIN.
     */
    private void openApp() {
        // The intent is limited to this app's package so no other app's main activity is picked.
        // finish removes the tutorial from the back stack.
        startActivity(new Intent(Intent.ACTION_MAIN).setPackage(getPackageName()));
        finish();
    }
}
