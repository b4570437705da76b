/*
 * Drives the splash from launch until it hands over to MainActivity, checking what it shows on the
 * way and what it leaves in MainActivity.displayItems and MyApplication's two URLs. Other tests
 * take the offline, broken-config, back-pressed and consent-required paths, and check whether each
 * stops on the splash or reaches the main screen. titles() flattens the item list into picture
 * titles, with ad for every other item, so one list compares both the content and where the ads
 * were placed.
 */
package com.galretra.development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.NoYouFall.things.R;

import app.ads.MixedItem;

public class SplashTest extends AppTestBase {

    static List<String> titles() {
        List<String> out = new ArrayList<>();
        for (Object item : MainActivity.displayItems) out.add(item instanceof MixedItem ? ((MixedItem) item).title : "ad");
        return out;
    }

    @Test
    public void splashLoadsContentAndAdsThenOpensTheMainScreen() {
        host.launch();
        // A LinkedHashSet keeps each text once, in the order it first appeared, so the countdown's
        // frames are checked as a sequence, however many steps each one lasted.
        Set<String> counter = new LinkedHashSet<>();
        for (int i = 0; i < 200 && host.activity().getClass() != MainActivity.class; i++) {
            counter.addAll(host.texts());
            host.run(100);
        }
        assertEquals(List.of("%", "97", "98", "99", "^_^"), new ArrayList<>(counter));
        assertEquals(MainActivity.class, host.activity().getClass());
        // The ROTATION extra handed to MainActivity must equal the display's rotation at launch.
        assertEquals(host.activity().getDisplay().getRotation(), host.activity().getIntent().getIntExtra("ROTATION", -1));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(List.of("One", "Two", "ad", "ad", "Three", "Four"), titles());
        // With the default config the first picture carries adMobAd; the StartApp test below
        // checks startAppAd instead.
        assertNotNull(((MixedItem) MainActivity.displayItems.get(0)).adMobAd);
        assertEquals(base + "full/", MyApplication.cuteThingsUrl);
        assertEquals(base + "thumb/", MyApplication.cuteThingsMirrorUrl);
        assertTrue(host.texts().contains("Test Things"));
    }

    @Test
    public void backDuringTheCountdownLeavesNoTimerToOpenTheMainScreen() {
        host.launch();
        // Waits for the countdown to show 97, so that back lands in the middle of it.
        for (int i = 0; i < 200 && !host.texts().contains("97"); i++) host.run(100);
        host.activity().onBackPressed();
        assertTrue(host.activity().isFinishing());
        host.screen.pause().stop().destroy();
        // The next started activity is read directly, so host.run cannot open anything. Five
        // seconds of looper time would let any timer left running fire.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void startAppPathReachesTheMainScreen() throws Exception {
        config.getJSONObject("ad_type").getJSONObject(PACKAGE).put("ad_type", "startapp");
        writeConfig();
        host.launch().runUntil(MainActivity.class, 20000);
        assertEquals(MainActivity.class, host.activity().getClass());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(List.of("One", "Two", "ad", "ad", "Three", "Four"), titles());
        assertNotNull(((MixedItem) MainActivity.displayItems.get(0)).startAppAd);
    }

    @Test
    public void noNetworkShowsNoInternetConnection() {
        // With no active network, the splash must stay put and show only the message and the
        // no-internet image.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        host.launch().run(3000);
        assertEquals(SplashActivity.class, host.activity().getClass());
        assertEquals(List.of("No Internet Connection"), host.texts());
        assertEquals(View.VISIBLE, host.activity().findViewById(R.id.img_no_internet).getVisibility());
    }

    @Test
    public void missingOrBadContentConfigShowsLoadingError() throws Exception {
        Intent splash = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        // First stage: a config with developer_id removed.
        config.getJSONObject("data_apps").remove("developer_id");
        writeConfig();
        host.launch().run(2000);
        assertEquals(List.of("Loading data error Please restart this app"), host.texts());
        // Second stage: wallpaper_assets is replaced by a string that does not parse as JSON, and
        // host.open builds a fresh splash to read it.
        config.put("wallpaper_assets", "{not json");
        writeConfig();
        host.open(splash).run(2000);
        assertEquals(List.of("Loading data error Please restart this app"), host.texts());
        // Third stage: the remote.config system property points at a path with no file behind it.
        System.setProperty("remote.config", "/nonexistent/remote-config.json");
        host.open(splash).run(2000);
        assertEquals(List.of("Loading data error Please restart this app"), host.texts());
        assertEquals(SplashActivity.class, host.activity().getClass());
    }

    @Test
    public void requiredConsentShowsTheFormUntilItsLinkIsFollowed() {
        SharedPreferences consent = RuntimeEnvironment.getApplication().getSharedPreferences("consent", Context.MODE_PRIVATE);
        // Status 2 makes the splash show its consent form; following the form's link must store 3
        // and dismiss it.
        consent.edit().putInt("consent_status", 2).commit();
        host.launch().run(5000);
        assertEquals(SplashActivity.class, host.activity().getClass());
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        // The form's WebView is the first child of the dialog's content frame.
        WebView page = (WebView) ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0);
        // A true result means the client handled the link itself instead of loading it in the
        // page.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, t3.v_2.CONSENT_LINK));
        assertEquals(3, consent.getInt("consent_status", 0));
        assertFalse(form.isShowing());
        host.runUntil(MainActivity.class, 20000);
        assertEquals(MainActivity.class, host.activity().getClass());
        assertEquals(List.of("One", "Two", "ad", "ad", "Three", "Four"), titles());
    }
}
