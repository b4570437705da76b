/*
 * Load listener for the manager's StartApp ad that retries on failure.
 */
package app.ads;

import android.os.CountDownTimer;

import com.galretra.development.AppOpenAdManager;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class AppOpenRetryListener implements AdEventListener {
    public final AppOpenAdManager manager;

    public AppOpenRetryListener(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceiveAd(Ad ad) {}

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        // Retry loading a fresh StartApp ad after 15 seconds
        new CountDownTimer(15000, 1000) {
            public void onTick(long millisUntilFinished) {}
            // Each retry stores a new StartAppAd in the manager and attaches a new listener of
            // this class, so failures keep retrying every 15 s until an ad is received.
            public void onFinish() {
                (manager.startAppAd = new StartAppAd(manager.appContext)).loadAd(new AppOpenRetryListener(manager));
            }
        }.start();
    }
}
