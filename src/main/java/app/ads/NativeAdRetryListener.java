/*
 * On a failed load in the one-at-a-time chain, counts the failure as a used slot. It then requests
 * the next ad, or mixes the queued ads into the list once maxAds is reached. A cancelled loader is
 * left alone.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class NativeAdRetryListener extends AdListener {
    public final NativeAdLoader loader;

    public NativeAdRetryListener(NativeAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        NativeAdLoader l = this.loader;
        if (!l.cancelled) {
            l.loadedCount++;
            if (l.loadedCount < l.maxAds) {
                l.requestNextAd();
            } else {
                l.mixAdsIntoList();
            }
        }
    }
}
