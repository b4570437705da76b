package app.overlay;

import android.content.Context;

import com.google.android.gms.internal.ads.o6_2;

import model.OverlayEvent;

public final class OverlayDispatcher extends o6_2 {

    public final com.google.android.gms.ads.internal.util.b_2 helper;
    public final Context context;

    public OverlayDispatcher(com.google.android.gms.ads.internal.util.b_2 helper,
                             Context context) {
        this.helper = helper;
        this.context = context;
    }

    @Override
    public final void F(OverlayEvent event) {
        // A null event returns early without calling the helper, so event.data is only read from a
        // non-null event.
        if (event == null) return;
        helper.i(context, event.data, true, true);
    }
}
