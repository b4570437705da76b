/*
 * Opens the store page for the app in the adapter row given by position. It first uses the market
 * scheme and, if no activity handles that, falls back to the Play Store web address.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class StoreLinkClickListener implements View.OnClickListener {
    public final AppListAdapter adapter;
    public final int position;

    public StoreLinkClickListener(AppListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse("market://details?id=" + adapter.apps.get(position).packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // These flags keep the store page out of history and let it open as its own document task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            adapter.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The fallback intent carries none of the flags above.
            adapter.context.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + adapter.apps.get(position).packageName)));
        }
    }
}
