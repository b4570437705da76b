/*
 * Handles AdMob banner events in ImageViewer. A failed load hides the viewer's ad layout with
 * GONE, and a click adds to the app-wide click total and calls removeBannerAds on the viewer.
 */
package app.ads;

import android.view.View;

import com.galretra.development.ImageViewer;
import com.galretra.development.MyApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class ImageViewerAdMobBannerListener extends AdListener {
    public final ImageViewer viewer;

    public ImageViewerAdMobBannerListener(ImageViewer imageViewer) {
        this.viewer = imageViewer;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        viewer.adLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdClicked() {
        MyApplication.adClickCount++;
        viewer.removeBannerAds();
    }
}
