/*
 * Follows an interstitial shown in ImageViewer. While the ad is on screen,
 * AppOpenAdManager.isLoadingAd is true and the viewer's toast is cancelled and marked hidden. On
 * dismissal the viewer's ad state is cleared and a timer reloads the next interstitial after
 * MyApplication.interstitialViewDelay. A failed show only raises the viewer's adCounter, and a
 * click adds to the global click total and removes the viewer's banners.
 */
package app.ads;

import android.os.CountDownTimer;

import com.galretra.development.AppOpenAdManager;
import com.galretra.development.ImageViewer;
import com.galretra.development.MyApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class ImageViewerAdMobListener extends FullScreenContentCallback {
    public final ImageViewer viewer;

    public ImageViewerAdMobListener(ImageViewer imageViewer) {
        this.viewer = imageViewer;
    }

    @Override
    public void onAdClicked() {
        MyApplication.adClickCount++;
        viewer.removeBannerAds();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppOpenAdManager.isLoadingAd = false;
        ImageViewer imageViewer = viewer;
        imageViewer.toastHidden = false;
        // The ad and its loaded flag are cleared together, so the viewer holds no used ad while
        // the timer runs.
        imageViewer.interstitialAd = null;
        imageViewer.interstitialLoaded = false;
        imageViewer.adCounter = 0;
        // The next load waits interstitialViewDelay milliseconds; the one-second ticks do nothing.
        // Kept as the viewer's retryTimer, so leaving the viewer cancels it.
        viewer.retryTimer = new CountDownTimer(MyApplication.interstitialViewDelay, 1000) {
            @Override
            public void onTick(long j) {
            }

            @Override
            public void onFinish() {
                viewer.loadInterstitial();
            }
        }.start();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        viewer.adCounter++;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        ImageViewer imageViewer = viewer;
        imageViewer.toastHidden = true;
        AppOpenAdManager.isLoadingAd = true;
        imageViewer.toast.cancel();
    }
}
