/*
 * Tests the other-apps screen fed by the config's data_apps section. The first test adds a fourth
 * app, installs it with a launcher activity and opens the screen from the drawer. It checks the
 * rows, the icon download, the rating, and the three intents started by Buy, Open and the store
 * menu. The second test sets MyApplication's statics directly and checks that, with only a web
 * browser installed, the store links use web URLs.
 */
package com.galretra.development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.NoYouFall.things.R;
import com.google.android.material.navigation.NavigationView;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

public class AppsActivityTest extends AppTestBase {

    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow package manager, used to install packages and register activities with intent
     * filters.
     */
    final ShadowPackageManager pm = shadowOf(app.getPackageManager());

    void addActivity(String pkg, IntentFilter filter) {
        ComponentName name = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(name);
        pm.addIntentFilterForActivity(name, filter);
    }

    @Test
    public void drawerOpensTheOtherAppsWithBuyInstallAndOpen() throws Exception {
        // A name of exactly 32 characters, which shows whole, unlike the config's longer name,
        // which shows cut to 29 characters plus two dots.
        config.getJSONObject("data_apps").getJSONArray("apps").put(new JSONObject().put("app_id", "com.example.three")
                .put("app_name", "Exactly thirty-two characters!!!").put("icon_name", "c.png").put("rating", 2)
                .put("total_download", "").put("type", "free"));
        writeConfig();
        PackageInfo three = new PackageInfo();
        three.packageName = "com.example.three";
        // Installed with a launcher activity, so its row offers Open instead of Install and the
        // click starts its Main activity.
        pm.installPackage(three);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        addActivity("com.example.three", launcher);

        host.launch().runUntil(MainActivity.class, 20000).run(1000);
        ((NavigationView) host.activity().findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_more_apps, 0);
        host.run(500);
        AppsActivity apps = (AppsActivity) host.activity();
        // Three rows from four entries, because the entry with the app's own package is absent.
        // Download counts of 0 and empty show no text while 5K+ does, and the premium app offers
        // Buy.
        assertEquals(List.of("Our Other Apps", "A Very Long Application Name ..", "Buy", "Short", "5K+", "Install",
                "Exactly thirty-two characters!!!", "Open"), host.texts());
        RecyclerView list = apps.recyclerView;
        assertEquals(3, list.getAdapter().getItemCount());
        ImageView icon = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iconApp);
        // Waits up to five seconds, in 100 ms steps, for the icon fetched from the local server.
        for (int i = 0; i < 50 && icon.getDrawable() == null; i++) host.run(100);
        assertNotNull(icon.getDrawable());
        assertEquals(3.5f, ((RatingBar) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rating_bar_App)).getRating(), 0.01);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ctaApp).performClick();
        host.run(100);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ctaApp).performClick();
        host.run(100);
        shadowOf(apps).clickMenuItem(R.id.more_apps_playstore);
        host.run(100);
        int n = host.started.size();
        // Launch and navigation start activities first, so the last three starts are the Buy, Open
        // and store-menu clicks, in that order.
        assertEquals("market://details?id=com.example.one", host.started.get(n - 3).getDataString());
        assertEquals(new ComponentName("com.example.three", "com.example.three.Main"), host.started.get(n - 2).getComponent());
        assertEquals("market:///developer?id=Dev", host.started.get(n - 1).getDataString());
    }

    @Test
    public void storeLinksFallBackToTheWebAndNoListShowsNoApps() throws Exception {
        // With no apps array, only the title is shown.
        MyApplication.configArray = null;
        host.open(new Intent(app, AppsActivity.class));
        assertEquals(List.of("Our Other Apps"), host.texts());

        MyApplication.configArray = config.getJSONObject("data_apps").getJSONArray("apps");
        MyApplication.developerId = "Dev";
        host.open(new Intent(app, AppsActivity.class));
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        addActivity("com.example.browser", web);
        // With checks on, only the browser filter matches, so store-scheme intents cannot start
        // and both clicks fall back to web store links.
        shadowOf(app).checkActivities(true);
        ((AppsActivity) host.activity()).recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ctaApp).performClick();
        host.run(100);
        shadowOf(host.activity()).clickMenuItem(R.id.more_apps_playstore);
        host.run(100);
        assertEquals("http://play.google.com/store/apps/details?id=com.example.one", host.started.get(0).getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=Dev", host.started.get(1).getDataString());
    }
}
