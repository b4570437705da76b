/*
 * Follows a StartApp interstitial shown after an image tap in ImageAdsAdapter. Showing it resets
 * the shared tap count to 1 and sets isLoadingAd. Closing it clears the flag, resets the count,
 * reloads the adapter's startAppAd and opens the image intent. When the ad is not displayed, the
 * intent opens and a reload starts, and the count is left as it is.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;

import com.galretra.development.AppOpenAdManager;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class StartAppDisplayListener implements AdDisplayListener {
    public final ImageAdsAdapter adapter;
    public final Context context;
    public final Intent intent;

    @Override
    public void adClicked(Ad ad) {
    }

    public StartAppDisplayListener(ImageAdsAdapter adapter, Context context, Intent intent) {
        this.adapter = adapter;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void adDisplayed(Ad ad) {
        ImageAdsAdapter.adClickCount = 1;
        AppOpenAdManager.isLoadingAd = true;
    }

    @Override
    public void adHidden(Ad ad) {
        AppOpenAdManager.isLoadingAd = false;
        ImageAdsAdapter.adClickCount = 1;
        adapter.startAppAd.loadAd();
        context.startActivity(intent);
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        context.startActivity(intent);
        adapter.startAppAd.loadAd();
    }
}
