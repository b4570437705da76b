// Stand-in for Google Mobile Ads' ad request (AdRequest) and its builder; the placeholder ads
// read nothing from it.
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
