// Stand-in for Google Mobile Ads' wrapper of an ad listener, given to o5_2.c1.
package p3;

import com.google.android.gms.ads.AdListener;

public class pf {
    public final AdListener listener;

    public pf(AdListener listener) {
        this.listener = listener;
    }
}
