package app.ads;

import com.galretra.development.MyApplication;
import com.galretra.development.SplashActivity;

public class SplashInterstitialLoadListener extends o2.a_2.a_3 {
    public final SplashActivity activity;

    public SplashInterstitialLoadListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(Object o) {
        o2.a_2 ad = (o2.a_2) o;
        // The ad is shown only while clicks are below maxAdClicks, but the callback is attached
        // either way.
        if (MyApplication.maxAdClicks > MyApplication.adClickCount) {
            ad.c(activity);
        }
        ad.b(new SplashFullScreenCallback(this));
    }

    /**
     * A load failure does nothing here.
     */
    @Override
    public void a(com.google.android.gms.ads.e_2 loadAdError) {
    }
}
