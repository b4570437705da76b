// Stand-in for Google Mobile Ads' ad error (AdError), under the name the app calls.
package com.google.android.gms.ads;

public class a_2 {
    private final String message;

    public a_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
