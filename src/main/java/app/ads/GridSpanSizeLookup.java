/*
 * Sets how many grid columns each position spans by reading MainActivity.displayItems. AdMob or
 * StartApp native ads span 2 and everything else spans 1; positions outside the list fall back to
 * 1 instead of throwing.
 */
package app.ads;

import androidx.recyclerview.widget.GridLayoutManager;

import com.galretra.development.MainActivity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.startapp.sdk.ads.nativead.NativeAdDetails;

public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public GridSpanSizeLookup(MainActivity mainActivity) {
    }

    // Ads take the full row, images one cell
    @Override
    public int getSpanSize(int i) {
        if (MainActivity.displayItems.size() <= 0 || MainActivity.displayItems.size() <= i) {
            return 1;
        }
        Object obj = MainActivity.displayItems.get(i);
        return ((obj instanceof NativeAd) || (obj instanceof NativeAdDetails)) ? 2 : 1;
    }
}
