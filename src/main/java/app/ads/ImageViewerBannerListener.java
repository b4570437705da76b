/*
 * Places a StartApp banner into ImageViewer once it arrives, and retries after a failure. On
 * receipt, the viewer's adLayout is made full width and wrap-content high with an 8 dp top margin
 * and its background cleared, and adContainer, if present, is emptied and given viewer.banner. On
 * failure, a new Banner with a fresh listener of this class replaces viewer.banner after five
 * seconds, so each failure schedules another attempt.
 */
package app.ads;

import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galretra.development.ImageViewer;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;

public class ImageViewerBannerListener implements BannerListener {
    public final ImageViewer viewer;

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onImpression(View view) {
    }

    public ImageViewerBannerListener(ImageViewer imageViewer) {
        this.viewer = imageViewer;
    }

    @Override
    public void onReceiveAd(View view) {
        ViewGroup.LayoutParams layoutParams = viewer.adLayout.getLayoutParams();
        // -2 is WRAP_CONTENT and -1 is MATCH_PARENT; unit 1 in applyDimension is dips, so 8 dp on
        // a density-2 screen gives 16 pixels.
        layoutParams.height = -2;
        layoutParams.width = -1;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = (int) TypedValue.applyDimension(1, 8.0f, viewer.getResources().getDisplayMetrics());
        }
        viewer.adLayout.setBackground(null);
        viewer.adLayout.setLayoutParams(layoutParams);
        if (viewer.adContainer != null) {
            viewer.adContainer.removeAllViews();
            viewer.adContainer.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            viewer.adContainer.addView(viewer.banner);
        }
    }

    @Override
    public void onFailedToReceiveAd(View view) {
        // Retry the banner after five seconds
        new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long j) {
            }

            @Override
            public void onFinish() {
                viewer.banner = new Banner(viewer, new ImageViewerBannerListener(viewer));
                viewer.banner.loadAd();
            }
        }.start();
    }
}
