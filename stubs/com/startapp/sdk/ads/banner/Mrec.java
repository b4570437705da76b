// Stand-in for StartApp's medium rectangle (Mrec): a taller Banner without a listener.
package com.startapp.sdk.ads.banner;

import android.content.Context;

public class Mrec extends Banner {
    public Mrec(Context context) {
        super(context, null, 250);
    }
}
