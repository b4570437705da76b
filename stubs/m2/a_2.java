// Stand-in for Google Mobile Ads' ad listener (AdListener): c failed to load, y clicked.
package m2;

import com.google.android.gms.ads.e_2;

public abstract class a_2 {
    public void c(e_2 error) {
    }

    public void y() {
    }
}
