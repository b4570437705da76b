/*
 * Chains single native-ad requests. Each loaded ad is queued in MainActivity.adItems and counted,
 * and another ad is requested until maxAds have arrived; after that the queue is mixed into the
 * list. A cancelled loader ignores late ads.
 */
package app.ads;

import com.galretra.development.MainActivity;
import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdLoader loader;

    public NativeAdLoadedListener(NativeAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        if (loader.cancelled) return;
        MainActivity.adItems.add(nativeAd);
        loader.loadedCount++;
        if (loader.loadedCount < loader.maxAds) {
            loader.requestNextAd();
        } else {
            loader.mixAdsIntoList();
        }
    }
}
