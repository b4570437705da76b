package app.ads;

import android.view.View;

/**
 * Set on each NativeAdViewHolder's action button by its constructor.
 */
public class ClickForwarder implements View.OnClickListener {
    public final ImageAdsAdapter.NativeAdViewHolder holder;

    public ClickForwarder(ImageAdsAdapter.NativeAdViewHolder holder) {
        this.holder = holder;
    }

    // Passes the button click on to the holder's item view
    @Override
    public void onClick(View view) {
        this.holder.itemView.performClick();
    }
}
