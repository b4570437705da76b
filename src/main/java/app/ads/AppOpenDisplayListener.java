/*
 * Handles StartApp display events for the app-open slot in the same way as the AdMob callback.
 * Display sets the shared loading and showing flags and counts a start. Hiding clears both flags,
 * drops the manager's StartApp ad and loads the next one. A failed display just requests another
 * load.
 */
package app.ads;

import com.galretra.development.AppOpenAdManager;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class AppOpenDisplayListener implements AdDisplayListener {
    public final AppOpenAdManager manager;

    public AppOpenDisplayListener(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void adHidden(Ad ad) {
        AppOpenAdManager.isLoadingAd = false;
        manager.startAppAd = null;
        AppOpenAdManager.isShowingAd = false;
        manager.loadAd();
    }

    @Override
    public void adDisplayed(Ad ad) {
        AppOpenAdManager.isLoadingAd = true;
        AppOpenAdManager.isShowingAd = true;
        AppOpenAdManager.startCount++;
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        manager.loadAd();
    }

    @Override
    public void adClicked(Ad ad) {
    }
}
