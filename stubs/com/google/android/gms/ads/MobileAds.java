// Stand-in for Google Mobile Ads' entry point (MobileAds): initialisation only.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.HashMap;
import java.util.Map;

public class MobileAds {
    // Reports later on the main looper: the SDK itself, ready, with the time it took.
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        final long start = SystemClock.uptimeMillis();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Map<String, AdapterStatus> statuses = new HashMap<>();
                int latency = (int) (SystemClock.uptimeMillis() - start);
                statuses.put(MobileAds.class.getName(), new AdapterStatus("Ready", latency));
                listener.onInitializationComplete(new InitializationStatus(statuses));
            }
        });
    }
}
