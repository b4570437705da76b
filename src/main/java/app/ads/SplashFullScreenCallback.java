/*
 * Tracks the splash app-open ad shown by SplashInterstitialLoadListener, reaching the activity
 * through that listener. adFlowDone records whether the ad appeared, and clicks count toward the
 * click limit. Dismissal sets waitingForAd, and if splashTimerDone is already set, it unpauses
 * app-open ads, opens mainIntent and finishes the splash.
 */
package app.ads;

import com.galretra.development.AppOpenAdManager;
import com.galretra.development.MyApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class SplashFullScreenCallback extends FullScreenContentCallback {
    public final SplashInterstitialLoadListener owner;

    public SplashFullScreenCallback(SplashInterstitialLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        owner.activity.adFlowDone = false;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        owner.activity.adFlowDone = true;
    }

    @Override
    public void onAdClicked() {
        MyApplication.adClickCount++;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.activity.waitingForAd = true;
        if (owner.activity.splashTimerDone) {
            owner.activity.delayHandler.removeCallbacks(null);
            AppOpenAdManager.isAdPaused = false;
            owner.activity.startActivity(owner.activity.mainIntent);
            owner.activity.finish();
        }
    }
}
