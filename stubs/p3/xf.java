// Stand-in for Google Mobile Ads' request converter (xf.a); the placeholder loader takes the
// request as it is.
package p3;

import android.content.Context;

public class xf {
    public static final xf a = new xf();

    public qg a(Context context, qg request) {
        return request;
    }
}
