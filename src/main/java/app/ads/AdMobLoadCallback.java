package app.ads;

/**
 * Stores a loaded ad on the adapter; a failure leaves interstitialAd null.
 */
public class AdMobLoadCallback extends v2.b_2 {
    public final ImageAdsAdapter adapter;

    public AdMobLoadCallback(ImageAdsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(com.google.android.gms.ads.e_2 error) {
    }

    @Override
    public void b(Object ad) {
        v2.a_2 interstitialAd = (v2.a_2) ad;
        adapter.interstitialAd = interstitialAd;
    }
}
