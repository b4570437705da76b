// Stand-in for StartApp's SDK entry (StartAppSDK): keeps the app id the ads need.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    private static String appId;

    public static void init(Context context, String id, boolean returnAds) {
        appId = id;
    }

    // Placeholder ads are the same with or without consent and test mode.
    public static void setUserConsent(Context context, String type, long timestamp, boolean enabled) {
    }

    public static void setTestAdsEnabled(boolean enabled) {
    }

    // Read by the other StartApp stand-ins: loads fail without an app id.
    public static boolean hasAppId() {
        return appId != null && !appId.isEmpty();
    }
}
