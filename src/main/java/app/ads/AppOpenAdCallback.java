/*
 * Reacts to the full-screen events of an app-open ad held by an AppOpenAdManager. Showing sets the
 * shared isShowingAd flag and counts a start. Dismissal drops the manager's ad, clears the flag
 * and asks the manager to load the next one. Each click is counted app-wide, and once maxAdClicks
 * is reached the native ads are stripped from the main list.
 */
package app.ads;

import com.galretra.development.AppOpenAdManager;
import com.galretra.development.MainActivity;
import com.galretra.development.MyApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.nativead.NativeAd;

public class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;

    public AppOpenAdCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // isShowingAd stays true until onAdDismissedFullScreenContent clears it.
        AppOpenAdManager.isShowingAd = true;
        AppOpenAdManager.startCount++;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared before loadAd, so the dismissed ad is no longer held by the manager when the
        // next load begins.
        manager.appOpenAd = null;
        AppOpenAdManager.isShowingAd = false;
        manager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {}

    @Override
    public void onAdClicked() {
        MyApplication.adClickCount++;
        // Once the click limit is reached, drop the native ads from the list
        if (MyApplication.maxAdClicks <= MyApplication.adClickCount && MainActivity.displayItems != null) {
            for (int i = 0; i < MainActivity.displayItems.size(); i++) {
                if (MainActivity.displayItems.get(i) instanceof NativeAd) {
                    // The i-- makes the loop recheck index i, which now holds the item that
                    // followed the removed ad; e.g. ads at 3 and 4 are both removed.
                    MainActivity.displayItems.remove(i--);
                }
            }
        }
    }
}
