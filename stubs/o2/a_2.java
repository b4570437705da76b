// Stand-in for Google Mobile Ads' app-open ad (AppOpenAd): a load, c show, b set callback, done as
// the interstitial stand-in does them; a_3 is its load callback (b loaded, a failed).
package o2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.e_2;

public class a_2 extends v2.a_2 {

    public abstract static class a_3 {
        public void b(Object ad) {
        }

        public void a(e_2 error) {
        }
    }

    public static void a(Context context, String adUnitId, m2.d_2 request, int orientation,
                         final a_3 loadCallback) {
        v2.a_2.a(context, adUnitId, request, new v2.b_2() {
            @Override
            public void b(Object ad) {
                loadCallback.b(new a_2());
            }

            @Override
            public void a(e_2 error) {
                loadCallback.a(error);
            }
        });
    }

    public void c(Activity activity) {
        d(activity);
    }
}
