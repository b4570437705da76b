/*
 * Holds app-wide ad settings in static fields. onCreate fills them with defaults from string
 * resources and constants, then fetches Firebase Remote Config and overrides them from a JSON
 * value keyed by this package name. On success, on parse error and on fetch failure alike, it
 * calls initAds and sets configLoaded, so code reading the fields before then sees the defaults.
 * initAds creates an AppOpenAdManager and then starts the AdMob or StartApp SDK as adType selects.
 */
package com.galretra.development;

import android.app.Activity;
import android.app.Application;

import com.NoYouFall.things.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import app.ads.AdapterStatusLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends android.app.Application {

    public static JSONArray configList;
    public static JSONArray configArray;
    public static JSONObject configObject;
    public static String appsBaseUrl = "http://content.example/apps/";

    public static String cuteThingsUrl = "http://content.example/htd/cute_things/";
    public static String cuteThingsMirrorUrl = "http://content.example/htd/cute_things/";

    public static String appName;
    public static String developerId;

    public static String adType;
    public static String startAppId;

    public static String bannerHomeId;
    public static String bannerViewId;
    public static String interstitialHomeId;
    public static String interstitialViewId;
    public static String nativeAdId;
    public static String openAppAdId;

    public static int nativeCount;

    public static int interstitialHomeInterval;
    public static int interstitialViewInterval;

    /**
     * Default limit that the remote max_total_ad_click can replace; MainActivity.hideAds compares
     * adClickCount against it.
     */
    public static int maxAdClicks = 5;
    public static int adClickCount = 0;
    public static long interstitialViewDelay;
    public static long bannerViewDelay;
    public static boolean biddingForNative;

    /**
     * Set only in the fetch completion callback, after initAds has run.
     */
    public static boolean configLoaded = false;

    public FirebaseRemoteConfig remoteConfig;
    /**
     * Set by MainActivity.onResume.
     */
    public Activity currentActivity = null;

    /**
     * An AppOpenAdManager is created for any ad type, but only "admob" and "startapp" start an
     * SDK; StartApp also gets its id, consent and splash setting here.
     */
    public static void initAds(MyApplication mainApp) {
        new AppOpenAdManager(mainApp);
        if (MyApplication.adType.equals("admob"))
            MobileAds.initialize(mainApp, new AdapterStatusLogger(mainApp));
        else if (MyApplication.adType.equals("startapp")) {
            StartAppSDK.init(mainApp, startAppId, false);
            // Records consent as granted with the current time.
            StartAppSDK.setUserConsent (mainApp,
                    "pas",
                    System.currentTimeMillis(),
                    true);
            StartAppSDK.setTestAdsEnabled(false);
            StartAppAd.disableSplash();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        // couple ids to strings
        MyApplication.appName = getString(R.string.app_name);
        MyApplication.developerId = getString(R.string.developer_id);
        // Stays "admob" unless the remote config supplies ad_type.
        MyApplication.adType = "admob";
        MyApplication.startAppId = getString(R.string.startapp_id);
        MyApplication.bannerHomeId = getString(R.string.ad_banner_id_home);
        MyApplication.bannerViewId = getString(R.string.ad_banner_id_view);
        MyApplication.interstitialHomeId = getString(R.string.ad_interstitial_id_home);
        MyApplication.interstitialViewId = getString(R.string.ad_interstitial_id_view);
        MyApplication.nativeAdId = getString(R.string.ad_native_id);
        MyApplication.openAppAdId = getString(R.string.ad_open_app);
        MyApplication.nativeCount = 5;
        MyApplication.interstitialHomeInterval = 5;
        MyApplication.interstitialViewInterval = 5;
        MyApplication.interstitialViewDelay = 8000L;
        MyApplication.bannerViewDelay = 3500L;
        MyApplication.biddingForNative = false;
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder configSettings = new FirebaseRemoteConfigSettings.Builder();
        // The backend is fetched at most once an hour; between fetches the cached values are
        // activated.
        configSettings.setMinimumFetchIntervalInSeconds(3600L);
        FirebaseRemoteConfigSettings configSettings2 = configSettings.build();
        remoteConfig.setConfigSettingsAsync(configSettings2);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        String appsConfigEvent = remoteConfig.getString("ad_type");
        if (appsConfigEvent.equals("true") || appsConfigEvent.equals("false")) {
        } else if (appsConfigEvent.equals("")) {

        }
        remoteConfig.fetchAndActivate()
          .addOnCompleteListener(new OnCompleteListener<Boolean>() {
              @Override
              public void onComplete(Task<Boolean> task) {
                  if (task.isSuccessful()) {
                      try {
                          // parse our new configs
                          String appsConfigEvent = remoteConfig.getString("ad_type");
                          // The remote ad_type value must be a JSON object whose key is this
                          // package name and whose value holds the keys below. A missing key or a
                          // wrong type throws JSONException partway through: if jumlah_native is
                          // absent, adType through openAppAdId already hold the remote values
                          // while nativeCount and the later fields keep their defaults.
                          JSONObject configObject = new JSONObject(appsConfigEvent).getJSONObject(MyApplication.this.getPackageName());
                          MyApplication.adType = configObject.getString("ad_type");
                          MyApplication.startAppId  = configObject.getString("startapp_id");
                          MyApplication.bannerHomeId =  configObject.getString("admob_banner_home");
                          MyApplication.bannerViewId =  configObject.getString("admob_banner_view");
                          MyApplication.interstitialHomeId = configObject.getString("admob_interstitial_home");
                          MyApplication.interstitialViewId = configObject.getString("admob_interstitial_view");
                          MyApplication.nativeAdId = configObject.getString("admob_native");
                          MyApplication.openAppAdId = configObject.getString("admob_open_app");
                          MyApplication.nativeCount = configObject.getInt("jumlah_native");
                          MyApplication.interstitialHomeInterval = configObject.getInt("interval_interstitial_home");
                          MyApplication.interstitialViewInterval = configObject.getInt("interval_interstitial_view");
                          MyApplication.maxAdClicks = configObject.getInt("max_total_ad_click");
                          MyApplication.interstitialViewDelay = configObject.getLong("load_interstitial_view_after");
                          MyApplication.bannerViewDelay = configObject.getLong("load_banner_view_after");
                          MyApplication.biddingForNative = configObject.getBoolean("ad_bidding_for_native");
                          // Called only after every field is parsed, so SDK setup uses the remote
                          // adType and startAppId.
                          initAds(MyApplication.this);
                          MyApplication.configLoaded = true;
                      } catch (JSONException je) {
                          System.out.println("CEK_ERRPR 0 : "+je.getMessage());
                          je.printStackTrace();
                          // A parse failure still starts the ads with whatever mix of remote and
                          // default values was set by then.
                          initAds(MyApplication.this);
                          MyApplication.configLoaded = true;
                      }
                  } else {
                      // A failed fetch starts the ads with the defaults set in onCreate.
                      initAds(MyApplication.this);
                      MyApplication.configLoaded = true;
                  }
              }
          });
    }

}
