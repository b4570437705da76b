/*
 * Does for the home screen what ImageViewerBannerListener does for the viewer, through
 * MainActivity's static adHomeLayout and adViewContainer and the activity's bannerAd. A received
 * banner gets a full-width, wrap-content layout with an 8 dp top margin and replaces the
 * container's views. A failure builds and loads a new banner after five seconds.
 */
package app.ads;

import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galretra.development.MainActivity;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;

public class MainBannerListener implements BannerListener {
    public final MainActivity activity;

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onImpression(View view) {
    }

    public MainBannerListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onReceiveAd(View view) {
        ViewGroup.LayoutParams layoutParams = MainActivity.adHomeLayout.getLayoutParams();
        layoutParams.height = -2;
        layoutParams.width = -1;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = (int) TypedValue.applyDimension(1, 8.0f, activity.getResources().getDisplayMetrics());
        }
        MainActivity.adHomeLayout.setBackground(null);
        MainActivity.adHomeLayout.setLayoutParams(layoutParams);
        if (MainActivity.adViewContainer != null) {
            MainActivity.adViewContainer.removeAllViews();
            MainActivity.adViewContainer.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            // The container is emptied first so only this banner sits in it; without a container
            // the banner is not placed at all.
            MainActivity.adViewContainer.addView(activity.bannerAd);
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
                activity.bannerAd = new Banner(activity, new MainBannerListener(activity));
                activity.bannerAd.loadAd();
            }
        }.start();
    }
}
