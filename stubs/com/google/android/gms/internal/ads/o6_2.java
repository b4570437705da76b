// Stand-in for the Google Mobile Ads base class of OverlayDispatcher: F handles an overlay event.
package com.google.android.gms.internal.ads;

import model.OverlayEvent;

public abstract class o6_2 {
    public abstract void F(OverlayEvent event);
}
