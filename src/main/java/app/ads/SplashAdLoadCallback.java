package app.ads;

import com.galretra.development.SplashActivity;

public class SplashAdLoadCallback extends v2.b_2 {
    public final SplashActivity activity;

    public SplashAdLoadCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * InterstitialCountdownTimer picks up the stored ad on its next tick.
     */
    @Override
    public void b(Object o) {
        activity.interstitialAd2 = (v2.a_2) o;
    }

    @Override
    public void a(com.google.android.gms.ads.e_2 loadAdError) {
        // Clearing the ad and setting pendingStart lets the countdown move on without it.
        activity.interstitialAd2 = null;
        activity.pendingStart = true;
    }
}
