/*
 * Holds one image entry of the home grid: a title, an image name that ImageAdsAdapter appends to
 * its base URLs, and an ad. Each constructor sets either the AdMob or the StartApp field and
 * leaves the other null.
 */
package app.ads;

import com.galretra.development.MainActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.startapp.sdk.adsbase.StartAppAd;

public class MixedItem extends MainActivity {
    public InterstitialAd adMobAd;

    public final String imageName;
    public StartAppAd startAppAd;
    public final String title;

    public MixedItem(String title, String imageName, InterstitialAd adMobAd, boolean flag) {
        this.title = title;
        this.imageName = imageName;
        this.adMobAd = adMobAd;
    }

    public MixedItem(String title, String imageName, StartAppAd startAppAd, boolean flag) {
        this.title = title;
        this.imageName = imageName;
        this.startAppAd = startAppAd;
    }
}
