// Stand-in for Google Mobile Ads' native ad loader (AdLoader): the request maker, the context and
// the loader that does the work, as the app reads them.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.h7_2;

import p3.xf;

public class AdLoader {
    public final xf a;
    public final Context b;
    public final h7_2 c;

    public AdLoader(Context context, h7_2 loader, xf requestMaker) {
        this.a = requestMaker;
        this.b = context;
        this.c = loader;
    }
}
