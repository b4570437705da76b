package app.ads;

import com.galretra.development.AppOpenAdManager;
import com.galretra.development.MyApplication;

public class SplashFullScreenCallback extends m2.h_2 {
    public final SplashInterstitialLoadListener owner;

    public SplashFullScreenCallback(SplashInterstitialLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void c(com.google.android.gms.ads.a_2 adError) {
        // Splash ad callbacks: adFlowDone records whether the ad was shown.
        owner.activity.adFlowDone = false;
    }

    @Override
    public void d() {
        owner.activity.adFlowDone = true;
    }

    @Override
    public void a() {
        MyApplication.adClickCount++;
    }

    @Override
    public void b() {
        // This navigates only if the splash timer has already finished; otherwise waitingForAd
        // records that the ad has closed.
        owner.activity.waitingForAd = true;
        if (owner.activity.splashTimerDone) {
            owner.activity.delayHandler.removeCallbacks(null);
            // The pause flag is cleared before leaving the splash.
            AppOpenAdManager.isAdPaused = false;
            owner.activity.startActivity(owner.activity.mainIntent);
            owner.activity.finish();
        }
    }
}
