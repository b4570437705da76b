/*
 * Takes the result of the splash screen's interstitial load and passes it to SplashActivity: both
 * outcomes store the ad (null on failure), set startedFlag, load the asset list with a flag
 * telling whether an ad loaded, then start the native ad load.
 */
package app.ads;

import com.galretra.development.SplashActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Below SDK 21: SplashProgressRunnable keeps counting until startedFlag is set here, on load or
 * failure alike.
 */
public class LegacyInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final SplashActivity activity;

    public LegacyInterstitialLoadCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Object ad) {
        activity.interstitialAd = (InterstitialAd) ad;
        activity.startedFlag = true;
        // Runs after startedFlag is set, passing true here and false in the failure path.
        activity.loadAssetList(activity.interstitialAd, true);
        activity.loadNativeAd();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.interstitialAd = null;
        activity.startedFlag = true;
        activity.loadAssetList(activity.interstitialAd, false);
        activity.loadNativeAd();
    }
}
