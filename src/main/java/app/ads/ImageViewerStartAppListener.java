/*
 * Follows a StartApp interstitial in ImageViewer. isLoadingAd is set true when it shows and false
 * when it closes, and showing it resets the viewer's adCounter to 0. Both closing the ad and a
 * failed display make the viewer load the next one.
 */
package app.ads;

import com.galretra.development.AppOpenAdManager;
import com.galretra.development.ImageViewer;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class ImageViewerStartAppListener implements AdDisplayListener {
    public final ImageViewer viewer;

    @Override
    public void adClicked(Ad ad) {
    }

    public ImageViewerStartAppListener(ImageViewer imageViewer) {
        this.viewer = imageViewer;
    }

    @Override
    public void adDisplayed(Ad ad) {
        AppOpenAdManager.isLoadingAd = true;
        viewer.adCounter = 0;
    }

    @Override
    public void adHidden(Ad ad) {
        AppOpenAdManager.isLoadingAd = false;
        viewer.loadStartAppAd();
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        viewer.loadStartAppAd();
    }
}
