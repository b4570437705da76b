/*
 * Drives the main screen through the host: tests that need other settings edit and write the
 * config first, then launch through the splash until MainActivity shows and check the grid, its
 * native-ad rows, the banner, the exit dialog and the hand-off to the viewer. The static state the
 * app keeps between screens is read and set directly, so each check sees what the next screen will
 * see. This state is MyApplication.adClickCount, ImageAdsAdapter.adClickCount,
 * MainActivity.displayItems and adItems, and the banner fields. row() needs its position to be
 * laid out at that moment. turn() rebuilds the screen as a rotation would and records each list
 * the adapter was told of.
 */
package com.galretra.development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.NoYouFall.things.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.navigation.NavigationView;
import com.startapp.sdk.ads.nativead.NativeAdDetails;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.ads.ImageAdsAdapter;

public class MainScreenTest extends AppTestBase {

    /**
     * Returns the bound row at an adapter position. findViewHolderForAdapterPosition gives null
     * for a position that is not laid out, so callers must scroll first, as the first test does
     * before position 4, or this throws.
     */
    private static View row(MainActivity main, int position) {
        return main.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Launches the launcher activity and steps until the splash has handed over to MainActivity,
     * for at most 20 s of looper time. One more second then lets the grid and its ads bind.
     */
    private MainActivity openMain() {
        host.launch().runUntil(MainActivity.class, 20000).run(1000);
        return (MainActivity) host.activity();
    }

    @Test
    public void mainScreenShowsGridNativeAdsBannerTopicChannelAndDrawer() throws Exception {
        // Points url_assets at port 1 of the loopback address; the thumbnails checked below still
        // have to load.
        config.getJSONObject("wallpaper_assets").put("url_assets", "http://127.0.0.1:1/");
        writeConfig();
        MainActivity main = openMain();
        assertEquals("Test Things", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        // Two columns: each picture takes one span and each ad row takes both, so the two ads at
        // positions 2 and 3 fill a row each.
        assertEquals(2, ((GridLayoutManager) main.recyclerView.getLayoutManager()).getSpanCount());
        List<List<String>> texts = List.of(List.of("One"), List.of("Two"), List.of("Ad"), List.of("Ad"), List.of("Three"), List.of("Four"));
        for (int p = 0; p < 6; p++) {
            // With the two full-width ad rows above them, Three and Four are only laid out after
            // scrolling to the end; row() would find no holder for them otherwise.
            if (p == 4) {
                main.recyclerView.scrollToPosition(5);
                host.run(1000);
            }
            View row = row(main, p);
            assertEquals(texts.get(p), AppHost.texts(row));
            // Span 2 is expected for the ad rows at 2 and 3, and span 1 for each picture.
            assertEquals(p == 2 || p == 3 ? 2 : 1, ((GridLayoutManager.LayoutParams) row.getLayoutParams()).getSpanSize());
            if (p == 2 || p == 3) {
                assertTrue(row instanceof NativeAdView);
                continue;
            }
            ImageView thumb = row.findViewById(R.id.img_android);
            // Thumbnails arrive over HTTP in real time.
            for (int t = 0; t < 100 && thumb.getDrawable() == null; t++) host.run(100);
            assertNotNull(thumb.getDrawable());
        }
        // A holder that is attached before it is bound has no position yet.
        main.recyclerView.getAdapter().onViewAttachedToWindow(main.recyclerView.getAdapter().createViewHolder(main.recyclerView, 1));
        // The home banner area must show a view whose only text is Ad.
        assertEquals(List.of("Ad"), AppHost.texts(main.findViewById(R.id.layoutAdHome)));
        // The topic subscription is checked through the log line under the FirebaseMessaging tag,
        // for the topic PACKAGE followed by _news.
        assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").stream().anyMatch(l -> l.msg.equals("Subscribed to topic " + PACKAGE + "_news")));
        assertNotNull(main.getSystemService(NotificationManager.class).getNotificationChannel("fcm_default_channel"));
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_more_apps, 0);
        // The menu action starts AppsActivity; host.run collects the started intent and opens it,
        // because it belongs to the app's own package.
        host.run(500);
        assertEquals(AppsActivity.class, host.activity().getClass());
    }

    @Test
    public void backShowsExitDialogWithRateCloseAndExit() {
        MainActivity main = openMain();
        Application app = RuntimeEnvironment.getApplication();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Opened with no animation, so the first back has an open drawer to close.
        drawer.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        // The first back only closes the drawer, and no exit dialog appears yet.
        assertFalse(main.rateDialog.isShowing());
        host.run(1000);
        // Robolectric draws no frames; computeScroll settles the drawer as a frame would.
        drawer.computeScroll();
        host.run(100);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        main.onBackPressed();
        // The second back, with the drawer shut, shows the exit dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_rate).performClick();
        assertEquals("market://details?id=" + PACKAGE, shadowOf(app).getNextStartedActivity().getDataString());
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + PACKAGE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With checks on, the market intent now has no handler and would throw, while the web
        // address resolves to the browser registered above. The next rate click must therefore
        // fall back to the web page.
        shadowOf(app).checkActivities(true);
        dialog.findViewById(R.id.btn_rate).performClick();
        assertEquals(web.getData(), shadowOf(app).getNextStartedActivity().getData());
        // Cancel only hides the dialog and keeps the screen; the back after it must show the same
        // dialog object again.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(dialog.isShowing());
        // Nonzero counters let the exit be seen to reset both of them to 0, and to empty
        // displayItems and adItems.
        MyApplication.adClickCount = 2;
        AppOpenAdManager.startCount = 3;
        dialog.findViewById(R.id.btn_exit).performClick();
        assertTrue(main.isFinishing());
        assertFalse(dialog.isShowing());
        assertEquals(0, MyApplication.adClickCount);
        assertEquals(0, AppOpenAdManager.startCount);
        assertTrue(MainActivity.displayItems.isEmpty());
        assertTrue(MainActivity.adItems.isEmpty());
    }

    @Test
    public void everyIntervalGridClicksShowTheInterstitialBeforeTheViewer() {
        MainActivity main = openMain();
        // The clicks go to One, Two, then One again; each position p maps to full/(p+1).png, so 0
        // gives 1.png and 1 gives 2.png.
        int[] positions = {0, 1, 0};
        for (int i = 0; i < 3; i++) {
            // The main screen is only stopped, not destroyed, when the viewer opens, so its rows
            // can still be clicked on later rounds.
            row(main, positions[i]).findViewById(R.id.img_android).performClick();
            // The first two clicks start the viewer at once. The third starts nothing right away:
            // the interstitial comes first, and the viewer follows within the 300 ms run.
            assertEquals(i < 2, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            host.run(300);
            assertEquals(ImageViewer.class, host.activity().getClass());
            Intent viewer = host.started.get(host.started.size() - 1);
            assertEquals(base + "full/" + (positions[i] + 1) + ".png", viewer.getStringExtra("IMAGE_URL"));
            assertEquals(positions[i], viewer.getIntExtra("POSITION", -1));
        }
        // host.started holds only intents collected by run; the three viewer intents are the last
        // three of the four recorded.
        assertEquals(4, host.started.size());
        // After the three clicks the adapter's counter reads 1, and all six items are still in the
        // grid.
        assertEquals(1, ImageAdsAdapter.adClickCount);
        assertEquals(6, MainActivity.displayItems.size());
    }

    @Test
    public void startAppShowsItsInterstitialOnTheGridAndItsMrecInTheExitDialogAndNoneOffline() throws Exception {
        // Sets StartApp as the network with jumlah_native 3. Eight more pictures, P5 to P12, all
        // using 1.png, make the grid long enough to scroll both ways.
        config.getJSONObject("ad_type").getJSONObject(PACKAGE).put("ad_type", "startapp").put("jumlah_native", 3);
        JSONArray pictures = config.getJSONObject("wallpaper_assets").getJSONArray("asset_list");
        for (int i = 5; i <= 12; i++) pictures.put(new JSONObject().put("name", "P" + i).put("photo", "1.png"));
        writeConfig();
        MainActivity main = openMain();
        // Back shows the exit dialog, whose StartApp container must hold the screen's mrecAd as
        // its first child.
        main.onBackPressed();
        ViewGroup mrec = ShadowDialog.getLatestDialog().findViewById(R.id.startAppMerc);
        assertEquals(View.VISIBLE, mrec.getVisibility());
        assertSame(main.mrecAd, mrec.getChildAt(0));
        assertEquals(List.of("Ad"), AppHost.texts(mrec));
        // Scrolling to the end and back attaches the ad rows again, in another order than they were made.
        for (int step = -12; step < 12; step++) {
            // Steps -12 to -1 scroll down 150 px each, and steps 0 to 11 scroll back up the same
            // distance, so every row leaves and comes back.
            main.recyclerView.scrollBy(0, step < 0 ? 150 : -150);
            host.run(50);
            for (int i = 0; i < main.recyclerView.getChildCount(); i++) {
                View row = main.recyclerView.getChildAt(i);
                // Each attached row holding a StartApp native ad must show that ad's own title
                // first, so a rebinding that mixes up ad views fails here.
                Object item = MainActivity.displayItems.get(main.recyclerView.getChildAdapterPosition(row));
                if (item instanceof NativeAdDetails) assertEquals(((NativeAdDetails) item).getTitle(), AppHost.texts(row).get(0));
            }
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        row(main, 0).findViewById(R.id.img_android).performClick();
        // Here the first click already starts nothing at once: the StartApp interstitial comes
        // first, and the viewer opens after it.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        host.run(300);
        assertEquals(ImageViewer.class, host.activity().getClass());
        assertEquals(1, ImageAdsAdapter.adClickCount);
        // Offline the screen loads no Mrec, and back still shows the dialog.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // host.open builds a fresh main screen from the same intent, now with no active network.
        host.open(main.getIntent());
        host.activity().onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    // One native ad sits between pictures: [One, Two, ad, Three, Four].
    private MainActivity openMainWithOneAd() throws Exception {
        config.getJSONObject("ad_type").getJSONObject(PACKAGE).put("jumlah_native", 1);
        writeConfig();
        MainActivity main = openMain();
        assertTrue(MainActivity.displayItems.get(2) instanceof NativeAd);
        return main;
    }

    /**
     * Lets the grid settle and then requires exactly the four pictures with no ad row. Position 3
     * then holds Four, so its click must open full/4.png.
     */
    private void assertGridShowsEachPictureOnceInOrder(MainActivity main) {
        host.run(500);
        assertEquals(List.of("One", "Two", "Three", "Four"), AppHost.texts(main.recyclerView));
        row(main, 3).findViewById(R.id.img_android).performClick();
        host.run(300);
        assertEquals(base + "full/4.png", host.started.get(host.started.size() - 1).getStringExtra("IMAGE_URL"));
    }

    @Test
    public void bannerClicksUpToTheCapRemoveTheHomeAds() throws Exception {
        MainActivity main = openMainWithOneAd();
        // Three banner clicks leave the banner visible and the five-item list untouched.
        for (int i = 0; i < 3; i++) MainActivity.adView.performClick();
        assertEquals(View.VISIBLE, MainActivity.adHomeLayout.getVisibility());
        assertEquals(5, MainActivity.displayItems.size());
        // The fourth click brings MyApplication.adClickCount to 4. That hides the banner area,
        // drops the banner view and removes every native ad from the list.
        MainActivity.adView.performClick();
        assertEquals(4, MyApplication.adClickCount);
        assertEquals(View.GONE, MainActivity.adHomeLayout.getVisibility());
        assertNull(MainActivity.adView);
        assertEquals(0, MainActivity.adViewContainer.getChildCount());
        assertFalse(MainActivity.displayItems.stream().anyMatch(o -> o instanceof NativeAd));
        assertGridShowsEachPictureOnceInOrder(main);
    }

    @Test
    public void capReachedInTheViewerLeavesTheGridWithoutAdsOnReturn() throws Exception {
        MainActivity main = openMainWithOneAd();
        // AppHost only opens screens going forward, so this controller is kept to bring the main
        // screen back by hand below.
        ActivityController<? extends Activity> mainScreen = host.screen;
        row(main, 0).findViewById(R.id.img_android).performClick();
        // 2.5 s lets the viewer fill its ad container, whose first child is clicked below.
        host.run(2500);
        ImageViewer viewer = (ImageViewer) host.activity();
        // From 3, the click on the viewer's ad lifts the count to the 4 at which the banner test
        // saw the ads removed. The main screen's list is stripped while that screen is stopped.
        MyApplication.adClickCount = 3;
        viewer.adContainer.getChildAt(0).performClick();
        assertFalse(MainActivity.displayItems.stream().anyMatch(o -> o instanceof NativeAd));
        viewer.onBackPressed();
        // The viewer is torn down, and the kept controller restarts and resumes the main screen,
        // as going back to it would.
        host.screen.pause().stop().destroy();
        host.screen = mainScreen.restart().resume();
        assertGridShowsEachPictureOnceInOrder(main);
    }

    // Android builds the screen again on a turn, and the splash's ROTATION extra no longer matches.
    // told gets the list as it was at each change the grid's adapter was told of.
    private MainActivity turn(MainActivity main, List<List<Object>> told) {
        shadowOf(main.getDisplay()).setRotation(Surface.ROTATION_90);
        host.screen.pause().stop().destroy();
        // Only create() runs here, so the observer is on the adapter before start and resume make
        // their changes.
        host.screen = Robolectric.buildActivity(MainActivity.class, main.getIntent()).create();
        main = (MainActivity) host.activity();
        main.recyclerView.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // onChanged fires for notifyDataSetChanged only; item-range notifications go to
                // other callbacks and are not recorded.
                told.add(List.copyOf(MainActivity.displayItems));
            }
        });
        host.screen.start().postCreate(null).resume().visible();
        host.run(1000);
        return main;
    }

    @Test
    public void aTurnReplacesTheNativeBatchAndTellsTheGrid() throws Exception {
        List<List<Object>> told = new ArrayList<>();
        MainActivity main = turn(openMainWithOneAd(), told);
        assertEquals(5, MainActivity.displayItems.size());
        assertTrue(MainActivity.displayItems.get(2) instanceof NativeAd);
        // The last list the adapter was told of equals the current list, so the grid was notified
        // after the final change.
        assertEquals(MainActivity.displayItems, told.get(told.size() - 1));
        assertEquals(List.of("One", "Two", "Ad", "Three", "Four"), AppHost.texts(main.recyclerView));
        row(main, 1).findViewById(R.id.img_android).performClick();
        host.run(300);
        ImageViewer viewer = (ImageViewer) host.activity();
        // From Two at position 1, next skips the ad at position 2 and lands on Three, which is
        // full/3.png.
        viewer.next(null);
        assertEquals(base + "full/3.png", viewer.imageUrl);
    }

    @Test
    public void aTurnDropsBothOfTwoAdjacentAds() {
        MainActivity main = openMain();
        List<Object> before = List.copyOf(MainActivity.displayItems);
        turn(main, new ArrayList<>());
        assertEquals(6, MainActivity.displayItems.size());
        // Both new ads sit at positions 2 and 3 of the six, and neither ad from before the turn is
        // still in the list.
        assertEquals(List.of(2, 3), List.of(MainActivity.displayItems.indexOf(MainActivity.adItems.get(0)), MainActivity.displayItems.indexOf(MainActivity.adItems.get(1))));
        assertFalse(MainActivity.displayItems.stream().anyMatch(o -> o instanceof NativeAd && before.contains(o)));
    }

    @Test
    public void atTheCapNoInterstitialShowsAndLeavingTheMainScreenStripsTheAds() {
        MainActivity main = openMain();
        // The banner count already stands at its cap of 4, and the adapter count at 3, so this
        // click brings the adapter count to 4.
        MyApplication.adClickCount = 4;
        ImageAdsAdapter.adClickCount = 3;
        row(main, 0).findViewById(R.id.img_android).performClick();
        // The viewer starts at once, with no interstitial, and both native ads are still in the
        // list at that moment.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertEquals(2, MainActivity.displayItems.stream().filter(o -> o instanceof NativeAd).count());
        host.run(300);
        assertEquals(ImageViewer.class, host.activity().getClass());
        assertEquals(4, ImageAdsAdapter.adClickCount);
        // Once the viewer has opened, the main screen has lost its native ads, its banner area and
        // its banner view.
        assertFalse(MainActivity.displayItems.stream().anyMatch(o -> o instanceof NativeAd));
        assertEquals(View.GONE, MainActivity.adHomeLayout.getVisibility());
        assertEquals(0, MainActivity.adViewContainer.getChildCount());
    }
}
