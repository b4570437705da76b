// Stand-in for Google Mobile Ads' task that makes a native loader builder (o5_2) for an ad unit.
package p3;

import android.content.Context;

import com.google.android.gms.internal.ads.o5_2;
import com.google.android.gms.internal.ads.ua;

public class hg {
    private final String adUnitId;

    public hg(yc0 client, Context context, String adUnitId, ua adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean remote) {
        return new o5_2(adUnitId);
    }
}
