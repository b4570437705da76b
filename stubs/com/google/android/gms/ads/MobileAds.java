// Stand-in for Google Mobile Ads' entry point (MobileAds): initialisation only.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class MobileAds {
    // Reports later on the main looper: the SDK itself, ready, with the time it took.
    public static void initialize(Context context, final r2.c_2 listener) {
        final long start = SystemClock.uptimeMillis();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Map<String, r2.a_2> statuses = new HashMap<>();
                int latency = (int) (SystemClock.uptimeMillis() - start);
                statuses.put(MobileAds.class.getName(), new r2.a_2("Ready", latency));
                listener.a(new r2.b_2(statuses));
            }
        });
    }
}
