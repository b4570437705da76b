/*
 * Marks the splash's StartApp ad as expired when its load fails, which lets SplashLoadingTimer
 * stop waiting and hand off on its next tick; a received ad needs no action here.
 */
package app.ads;

import com.galretra.development.SplashActivity;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class SplashStartAppFailListener implements AdEventListener {
    public final SplashActivity activity;

    public SplashStartAppFailListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveAd(Ad ad) {}

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        activity.startAppExpired = true;
    }
}
