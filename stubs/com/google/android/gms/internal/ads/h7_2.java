// Stand-in for Google Mobile Ads' native ad loader: z3 loads a batch, T one ad, h tells whether
// ads of a batch are still to come.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import p3.qg;

public class h7_2 {
    private final i7_2 settings;
    private int pending;

    public h7_2(i7_2 settings) {
        this.settings = settings;
    }

    public boolean h() throws RemoteException {
        return pending > 0;
    }

    public void z3(qg request, int count) throws RemoteException {
        load(count);
    }

    public void T(qg request) throws RemoteException {
        load(1);
    }

    // Each placeholder ad arrives in its own main-looper message; an empty unit fails once.
    private void load(int count) {
        Handler main = new Handler(Looper.getMainLooper());
        if (settings.adUnitId == null || settings.adUnitId.isEmpty()) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (settings.adListener != null) settings.adListener.listener.onAdFailedToLoad(new LoadAdError("Empty ad unit id"));
                }
            });
            return;
        }
        pending += count;
        for (int i = 0; i < count; i++) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    pending--;
                    if (settings.nativeListener != null) settings.nativeListener.listener.onNativeAdLoaded(new NativeAd());
                }
            });
        }
    }
}
