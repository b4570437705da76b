// Stand-in for Google Mobile Ads' mediation adapter creator that p3.hg takes; unused here.
package com.google.android.gms.internal.ads;

public class ua {
}
