/*
 * Handles the full-screen events of an AdMob interstitial shown after an image tap in
 * ImageAdsAdapter. When the ad is dismissed or fails to show, it starts loading the next
 * interstitial and then opens the image intent that the tap built. Showing or dismissing the ad
 * sets the shared tap count ImageAdsAdapter.adClickCount back to 1. AppOpenAdManager.isLoadingAd
 * is set true when the ad shows and false when it is dismissed.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;

import com.galretra.development.AppOpenAdManager;
import com.galretra.development.MyApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdMobFullScreenCallback extends FullScreenContentCallback {
    public final ImageAdsAdapter adapter;
    public final Context context;
    public final Intent intent;

    public AdMobFullScreenCallback(ImageAdsAdapter adapter, Context context, Intent intent) {
        this.adapter = adapter;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void onAdClicked() {
        MyApplication.adClickCount++;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        ImageAdsAdapter.loadInterstitial(adapter);
        AppOpenAdManager.isLoadingAd = false;
        ImageAdsAdapter.adClickCount = 1;
        context.startActivity(intent);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        ImageAdsAdapter.loadInterstitial(adapter);
        // Unlike a dismissed ad, this path counts the click instead of resetting the count to 1.
        ImageAdsAdapter.addClicks(1);
        context.startActivity(intent);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        ImageAdsAdapter.adClickCount = 1;
        AppOpenAdManager.isLoadingAd = true;
    }
}
