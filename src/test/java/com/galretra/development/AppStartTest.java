/*
 * Tests that app start copies the remote ad settings into MyApplication's static fields and then
 * starts ads. adSettings reads the fields in config order, and defaults gives their built-in
 * values. assertAdsStarted checks the loaded flag, the first MyApp log line and the registered
 * AppOpenAdManager.
 */
package com.galretra.development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import com.NoYouFall.things.R;

public class AppStartTest extends AppTestBase {

    static List<Object> adSettings() {
        return List.of(MyApplication.adType, MyApplication.startAppId, MyApplication.bannerHomeId, MyApplication.bannerViewId,
            MyApplication.interstitialHomeId, MyApplication.interstitialViewId, MyApplication.nativeAdId, MyApplication.openAppAdId,
            MyApplication.nativeCount, MyApplication.interstitialHomeInterval, MyApplication.interstitialViewInterval,
            MyApplication.maxAdClicks, MyApplication.interstitialViewDelay, MyApplication.bannerViewDelay, MyApplication.biddingForNative);
    }

    static List<Object> defaults() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Built-in values: ids from string resources, counts and intervals of 5, delays of 8000
        // and 3500 ms, and no native bidding.
        return List.of("admob", app.getString(R.string.startapp_id), app.getString(R.string.ad_banner_id_home),
            app.getString(R.string.ad_banner_id_view), app.getString(R.string.ad_interstitial_id_home),
            app.getString(R.string.ad_interstitial_id_view), app.getString(R.string.ad_native_id),
            app.getString(R.string.ad_open_app), 5, 5, 5, 5, 8000L, 3500L, false);
    }

    static void assertAdsStarted() {
        assertTrue(MyApplication.configLoaded);
        assertTrue(ShadowLog.getLogsForTag("MyApp").get(0).msg.startsWith("Adapter name: com.google.android.gms.ads.MobileAds, Description: Ready"));
        assertTrue(((List<?>) ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "mActivityLifecycleCallbacks")).stream().anyMatch(c -> c instanceof AppOpenAdManager));
    }

    @Test
    public void appStartTakesRemoteAdSettingsThenStartsAds() throws Exception {
        // Before any launch the fields hold the defaults, and the app name is the built-in one
        // rather than the config's.
        assertEquals(defaults(), adSettings());
        assertEquals("Cute Things", MyApplication.appName);
        config.getJSONObject("ad_type").getJSONObject(PACKAGE).put("ad_bidding_for_native", true);
        writeConfig();
        host.launch().run(500);
        // Each config value lands in its field: jumlah_native 2 becomes nativeCount 2, and
        // load_interstitial_view_after 6000 becomes 6000L.
        assertEquals(List.of("admob", "201", "bh", "bv", "ih", "iv", "n", "o", 2, 3, 3, 4, 6000L, 2000L, true), adSettings());
        assertAdsStarted();
    }

    @Test
    public void partialAdConfigKeepsDefaultsFromTheMissingKeyOn() throws Exception {
        JSONObject ads = config.getJSONObject("ad_type").getJSONObject(PACKAGE);
        ads.remove("interval_interstitial_home");
        ads.put("ad_bidding_for_native", true);
        writeConfig();
        host.launch().run(500);
        // With interval_interstitial_home removed, the values before it still come from the
        // config. That field and every one after it keep their defaults, so the bidding flag stays
        // false even though the config sets true.
        assertEquals(List.of("admob", "201", "bh", "bv", "ih", "iv", "n", "o", 2, 5, 5, 5, 8000L, 3500L, false), adSettings());
        assertAdsStarted();
    }

    @Test
    public void missingConfigFileKeepsAllAdDefaults() {
        // Points the config read at a path that does not exist.
        System.setProperty("remote.config", "/nonexistent/remote-config.json");
        host.launch().run(500);
        assertEquals(defaults(), adSettings());
        assertAdsStarted();
    }
}
