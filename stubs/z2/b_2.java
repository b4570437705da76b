// Stand-in for Google Mobile Ads' native ad (NativeAd), a plain placeholder; c_2 is its loaded
// listener. MainActivity's lists know it as nativead.NativeAdItem.
package z2;

import nativead.NativeAdItem;

public class b_2 extends NativeAdItem {
    public interface c_2 {
        void a(b_2 nativeAd);
    }
}
