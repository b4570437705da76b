// Stand-in for Google Mobile Ads' helper that opens a link (OverlayDispatcher's helper).
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class b_2 {
    // Opens the link in whatever handles it; the two flags change nothing here.
    public void i(Context context, String link, boolean flag1, boolean flag2) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
