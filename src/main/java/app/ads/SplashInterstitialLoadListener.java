/*
 * Shows a freshly loaded app-open ad over the splash unless the click limit has been reached, and
 * attaches SplashFullScreenCallback to it. A failed load does nothing.
 */
package app.ads;

import com.galretra.development.MyApplication;
import com.galretra.development.SplashActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class SplashInterstitialLoadListener extends AppOpenAd.AppOpenAdLoadCallback {
    public final SplashActivity activity;

    public SplashInterstitialLoadListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Object o) {
        AppOpenAd ad = (AppOpenAd) o;
        // e.g. with maxAdClicks 3, the ad shows after 0–2 clicks and is skipped from the third
        // click on.
        if (MyApplication.maxAdClicks > MyApplication.adClickCount) {
            ad.show(activity);
        }
        ad.setFullScreenContentCallback(new SplashFullScreenCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
