package app.ads;

public class NativeAdRetryListener extends m2.a_2 {
    public final NativeAdLoader loader;

    public NativeAdRetryListener(NativeAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void c(com.google.android.gms.ads.e_2 adError) {
        NativeAdLoader l = this.loader;
        // After cancel, late failures are ignored.
        if (!l.cancelled) {
            // A failure counts as an attempt, so a failing network stops after maxAds tries and
            // mixes in what arrived.
            l.loadedCount++;
            if (l.loadedCount < l.maxAds) {
                l.requestNextAd();
            } else {
                l.mixAdsIntoList();
            }
        }
    }
}
