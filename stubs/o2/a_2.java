// Stand-in for Google Mobile Ads' app-open ad (AppOpenAd): a load, c show, b set callback; a_3 is
// its load callback (b loaded, a failed).
package o2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.e_2;

public class a_2 {
    private m2.h_2 callback;

    public abstract static class a_3 {
        public void b(Object ad) {
        }

        public void a(e_2 error) {
        }
    }

    // Answers later on the main looper: a placeholder ad, or an error for an empty unit id.
    public static void a(Context context, final String adUnitId, m2.d_2 request, int orientation,
                         final a_3 loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    loadCallback.a(new e_2("Empty ad unit id"));
                } else {
                    loadCallback.b(new a_2());
                }
            }
        });
    }

    public void b(m2.h_2 callback) {
        this.callback = callback;
    }

    // Posts "shown" then "dismissed"; each reads the callback when it runs, since callers set it
    // right after this call.
    public void c(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.d();
            }
        });
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.b();
            }
        });
    }
}
