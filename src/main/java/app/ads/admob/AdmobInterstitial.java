/*
 * Interstitial adapter for AdManager. Each load failure moves on to the next id of the pool, and
 * loaded, failed and closed events go to the manager under the adapter's position.
 */
package app.ads.admob;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import adm.nativead.AdAdapter;

/**
 * Loads the first id of its pool, and on failure the next one; fails when none is left.
 */
public class AdmobInterstitial extends AdAdapter {

    /**
     * Holds one empty id until setIdPool runs. Splitting "a, b" on commas gives two ids, and the
     * trim in loadAd drops the space.
     */
    public String[] ids = {""};
    public int idIndex;
    public InterstitialAd interstitial;

    public AdmobInterstitial(String enabledKey) {
        super("Admob", enabledKey);
    }

    public void setIdPool(String pool) {
        ids = pool.split(",");
    }

    @Override
    public void loadAd() {
        // Needs manager, which AdManagerBuilder.add sets, so the adapter must be added before it
        // loads.
        interstitial = new InterstitialAd(manager.activity);
        interstitial.setAdUnitId(ids[idIndex].trim());
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                notifyLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // With two ids, the first failure makes idIndex 1 and loads the second. The next
                // failure makes it 2 and reports failure.
                if (++idIndex < ids.length) {
                    loadAd();
                } else {
                    notifyFailed();
                }
            }

            @Override
            public void onAdClosed() {
                notifyClosed();
            }
        });
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void showAd() {
        interstitial.show();
    }
}
