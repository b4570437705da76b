// Stand-in for StartApp's banner view (Banner): loadAd shows a placeholder later on the main looper.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.startapp.sdk.adsbase.StartAppSDK;

public class Banner extends FrameLayout {
    private final BannerListener listener;
    private final int heightDp;

    public Banner(Context context, BannerListener listener) {
        this(context, listener, 50);
    }

    Banner(Context context, BannerListener listener, int heightDp) {
        super(context);
        this.listener = listener;
        this.heightDp = heightDp;
    }

    // Fails without a StartApp app id.
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!StartAppSDK.hasAppId()) {
                    if (listener != null) listener.onFailedToReceiveAd(Banner.this);
                    return;
                }
                TextView placeholder = new TextView(getContext());
                placeholder.setText("Ad");
                placeholder.setGravity(Gravity.CENTER);
                placeholder.setBackgroundColor(Color.LTGRAY);
                int height = (int) (heightDp * getResources().getDisplayMetrics().density);
                removeAllViews();
                addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, height));
                // Only onReceiveAd and onFailedToReceiveAd are ever called here; unlike StartApp's
                // banner, clicks and impressions are not reported.
                if (listener != null) listener.onReceiveAd(Banner.this);
            }
        });
    }
}
