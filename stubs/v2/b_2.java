// Stand-in for Google Mobile Ads' interstitial load callback: b loaded (the ad), a failed.
package v2;

import com.google.android.gms.ads.e_2;

public abstract class b_2 {
    public void b(Object ad) {
    }

    public void a(e_2 error) {
    }
}
