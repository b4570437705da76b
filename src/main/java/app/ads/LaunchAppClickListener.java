/*
 * Opens the installed app for the adapter row given by position, using the package manager's
 * launch intent for that package; a package with no launch intent makes the click do nothing.
 */
package app.ads;

import android.content.Intent;
import android.view.View;

public class LaunchAppClickListener implements View.OnClickListener {
    public final AppListAdapter adapter;
    public final int position;

    public LaunchAppClickListener(AppListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = adapter.packageManager.getLaunchIntentForPackage(adapter.apps.get(position).packageName);
        if (intent != null) {
            adapter.context.startActivity(intent);
        }
    }
}
