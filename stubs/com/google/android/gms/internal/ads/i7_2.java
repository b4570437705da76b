// Stand-in for a native loader's settings: the ad unit and the listeners set on its builder.
// A fresh one (the fallback loader's) has none of them.
package com.google.android.gms.internal.ads;

import p3.do_;
import p3.pf;

public class i7_2 {
    String adUnitId;
    do_ nativeListener;
    pf adListener;
}
