/*
 * Records the splash interstitial load result on the activity. A loaded ad is stored in
 * interstitialAd, while a failure clears it and sets pendingStart, which
 * InterstitialCountdownTimer reads to stop waiting early and continue without the ad.
 */
package app.ads;

import com.galretra.development.SplashActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class SplashAdLoadCallback extends InterstitialAdLoadCallback {
    public final SplashActivity activity;

    public SplashAdLoadCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Object o) {
        activity.interstitialAd = (InterstitialAd) o;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.interstitialAd = null;
        activity.pendingStart = true;
    }
}
