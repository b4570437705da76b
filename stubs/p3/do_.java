// Stand-in for Google Mobile Ads' wrapper of a native ad loaded listener, given to o5_2.M3.
package p3;

import com.google.android.gms.ads.nativead.NativeAd;

public class do_ {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public do_(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
