package app.ads;

import com.galretra.development.SplashActivity;

/**
 * Below SDK 21: SplashProgressRunnable keeps counting until startedFlag is set here, on load or
 * failure alike.
 */
public class LegacyInterstitialLoadCallback extends v2.b_2 {
    public final SplashActivity activity;

    public LegacyInterstitialLoadCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(Object ad) {
        activity.interstitialAd2 = (v2.a_2) ad;
        activity.startedFlag = true;
        activity.loadAssetList(activity.interstitialAd2, true);
        activity.loadNativeAd();
    }

    @Override
    public void a(com.google.android.gms.ads.e_2 loadAdError) {
        activity.interstitialAd2 = null;
        activity.startedFlag = true;
        activity.loadAssetList(activity.interstitialAd2, false);
        activity.loadNativeAd();
    }
}
