package app.ads;

import com.galretra.development.AppOpenAdManager;
import com.galretra.development.MainActivity;
import com.galretra.development.MyApplication;

public class AppOpenAdCallback extends m2.h_2 {
    public final AppOpenAdManager manager;

    public AppOpenAdCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void d() {
        // isShowingAd stays true until b clears it.
        AppOpenAdManager.isShowingAd = true;
        AppOpenAdManager.startCount++;
    }

    @Override
    public void b() {
        // The shown ad is dropped and a new one is loaded, so the next open has one ready.
        manager.appOpenAd = null;
        AppOpenAdManager.isShowingAd = false;
        manager.loadAd2();
    }

    @Override
    public void c(com.google.android.gms.ads.a_2 adError) {}

    @Override
    public void a() {
        // App open ad clicks count toward the same limit as banner and splash clicks.
        MyApplication.adClickCount++;
        // Once the click limit is reached, drop the native ads from the list
        if (MyApplication.maxAdClicks <= MyApplication.adClickCount && MainActivity.displayItems != null) {
            for (int i = 0; i < MainActivity.displayItems.size(); i++) {
                if (MainActivity.displayItems.get(i) instanceof z2.b_2) {
                    MainActivity.displayItems.remove(i--);
                }
            }
        }
    }
}
