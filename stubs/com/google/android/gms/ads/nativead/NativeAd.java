// Stand-in for Google Mobile Ads' native ad (NativeAd), a plain placeholder, and its loaded
// listener.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
