/*
 * Finishes a StartApp native request. Received ads replace the loader's nativeAds and are spread
 * into the list. On failure insertNativeAds still runs, and with no queued ads it only sets
 * nativeReady.
 */
package app.ads;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class NativeAdStartAppListener implements AdEventListener {
    public final NativeAdLoader loader;

    public NativeAdStartAppListener(NativeAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        loader.nativeAds = loader.startAppNativeAd.getNativeAds();
        loader.insertNativeAds();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        loader.insertNativeAds();
    }
}
