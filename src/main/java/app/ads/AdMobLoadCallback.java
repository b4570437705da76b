/*
 * Receives the result of the load that ImageAdsAdapter.loadInterstitial starts. On success the ad
 * becomes the adapter's interstitialAd; on failure that field stays null, as loadInterstitial left
 * it.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdMobLoadCallback extends InterstitialAdLoadCallback {
    public final ImageAdsAdapter adapter;

    public AdMobLoadCallback(ImageAdsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
    }

    @Override
    public void onAdLoaded(Object ad) {
        adapter.interstitialAd = (InterstitialAd) ad;
    }
}
