package app.ads;

import android.view.View;

import com.galretra.development.ImageViewer;
import com.galretra.development.MyApplication;

public class ImageViewerAdMobBannerListener extends m2.a_2 {
    public final ImageViewer viewer;

    public ImageViewerAdMobBannerListener(ImageViewer imageViewer) {
        this.viewer = imageViewer;
    }

    @Override
    public void c(com.google.android.gms.ads.e_2 error) {
        // A failed load hides the whole ad layout; nothing here retries.
        viewer.adLayout.setVisibility(View.GONE);
    }

    @Override
    public void y() {
        // Raises the global count, then removes the banners.
        MyApplication.adClickCount++;
        viewer.removeBannerAds();
    }
}
