// Stand-in for Google Mobile Ads' load error (LoadAdError), under the name the app calls.
package com.google.android.gms.ads;

public class e_2 extends a_2 {
    public e_2(String message) {
        super(message);
    }
}
