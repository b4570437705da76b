// Stand-in for Google Mobile Ads' internal logger: n warns, k reports an error.
package d;

import android.util.Log;

public class b_2 {
    public static void n(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void k(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
