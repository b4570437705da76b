// Stand-in for StartApp's native ad loader (StartAppNativeAd): placeholder ads, later on the
// main looper.
package com.startapp.sdk.ads.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

/**
 * Loads placeholder native ads with no network: each load first clears the list, fails without an
 * app id, and getNativeAds returns a copy of the list.
 */
public class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> ads = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    // Gives prefs' adsNumber ads; bitmaps only with auto download, larger for a larger size index.
    public void loadAd(final NativeAdPreferences prefs, final AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ads.clear();
                if (!StartAppSDK.hasAppId()) {
                    listener.onFailedToReceiveAd(StartAppNativeAd.this);
                    return;
                }
                for (int i = 1; i <= prefs.adsNumber; i++) {
                    Bitmap image = null;
                    if (prefs.autoBitmapDownload) {
                        int side = 64 * (prefs.primaryImageSize + 1);
                        image = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
                        image.eraseColor(Color.LTGRAY);
                    }
                    ads.add(new NativeAdDetails("Sponsored app " + i, "Placeholder ad", image));
                }
                listener.onReceiveAd(StartAppNativeAd.this);
            }
        });
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return new ArrayList<>(ads);
    }
}
