// Stand-in for Google Mobile Ads' native loader builder: M3 native listener, c1 ad listener,
// c builds the loader.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import p3.do_;
import p3.pf;

public class o5_2 {
    private final i7_2 settings = new i7_2();

    public o5_2(String adUnitId) {
        settings.adUnitId = adUnitId;
    }

    public void M3(do_ listener) throws RemoteException {
        settings.nativeListener = listener;
    }

    public void c1(pf listener) throws RemoteException {
        settings.adListener = listener;
    }

    public h7_2 c() throws RemoteException {
        return new h7_2(settings);
    }
}
