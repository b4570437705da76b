/*
 * Gives every app-level test a fresh start. Before each test it resets static lists, counters and
 * flags, and rebuilds the process lifecycle state. It then starts a local server for PNG requests
 * and writes a remote config whose picture and icon URLs point at that server. After each test the
 * server stops, and tests that edit config call writeConfig again before launching.
 */
package com.galretra.development;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import com.sun.net.httpserver.HttpServer;

import app.ads.ImageAdsAdapter;

/**
 * Each test's data: a remote config file that it writes (read by the app's fetch once the main
 * looper runs), and pictures served on 127.0.0.1. Static state of the app and of the process
 * lifecycle (a singleton that outlives each test's application) is reset, as a new process has it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Key of the ad settings in the config, and app_id of the apps list's self entry.
     */
    public static final String PACKAGE = "com.NoYouFall.things";
    public final AppHost host = new AppHost();
    public HttpServer server;
    public String base;
    public JSONObject config;

    @Before
    public void writeConfigAndServe() throws Exception {
        MainActivity.displayItems.clear();
        MainActivity.adItems.clear();
        MyApplication.configLoaded = false;
        // Config loading can change the cap, for example to 4 with the default config, so it is
        // reset to 5 here.
        MyApplication.maxAdClicks = 5;
        MyApplication.adClickCount = 0;
        ImageAdsAdapter.adClickCount = 0;
        AppOpenAdManager.isShowingAd = false;
        AppOpenAdManager.isLoadingAd = false;
        // ProcessLifecycleOwner is one object for the whole JVM. Its counters go to zero, pause
        // and stop are marked as already sent, and a new registry replaces the old one, as in a
        // process where no activity has started yet.
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        ReflectionHelpers.setField(owner, "mStartedCounter", 0);
        ReflectionHelpers.setField(owner, "mResumedCounter", 0);
        ReflectionHelpers.setField(owner, "mPauseSent", true);
        ReflectionHelpers.setField(owner, "mStopSent", true);
        ReflectionHelpers.setField(owner, "mRegistry", new LifecycleRegistry(owner));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 32 by 48 image; tests check these sizes to tell the served picture from other
        // bitmaps.
        ImageIO.write(new BufferedImage(32, 48, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 takes any free port; any path ending in .png gets the image, and other paths get
        // null.
        server = AppHost.serve(0, path -> path.endsWith(".png") ? png.toByteArray() : null);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // %1$s is the package and %2$s the server base URL, so the four pictures, the thumbnails
        // and the app icons are all fetched from the local server.
        config = new JSONObject(String.format("""
            {"ad_type": {"%1$s": {"ad_type": "admob", "startapp_id": "201", "admob_banner_home": "bh",
              "admob_banner_view": "bv", "admob_interstitial_home": "ih", "admob_interstitial_view": "iv",
              "admob_native": "n", "admob_open_app": "o", "jumlah_native": 2, "interval_interstitial_home": 3,
              "interval_interstitial_view": 3, "max_total_ad_click": 4, "load_interstitial_view_after": 6000,
              "load_banner_view_after": 2000, "ad_bidding_for_native": false}},
             "wallpaper_assets": {"app_name": "Test Things", "url_assets": "%2$sfull/", "url_thumbnails": "%2$sthumb/",
              "asset_list": [{"name": "One", "photo": "1.png"}, {"name": "Two", "photo": "2.png"},
                             {"name": "Three", "photo": "3.png"}, {"name": "Four", "photo": "4.png"}]},
             "data_apps": {"url_apps": "%2$sicons/", "developer_id": "Dev", "apps": [
              {"app_id": "%1$s", "app_name": "Self", "icon_name": "s.png", "rating": 4, "total_download": "1K", "type": "free"},
              {"app_id": "com.example.one", "app_name": "A Very Long Application Name For The List", "icon_name": "a.png",
               "rating": 3.5, "total_download": "0", "type": "premium"},
              {"app_id": "com.example.two", "app_name": "Short", "icon_name": "b.png", "rating": 5, "total_download": "5K+", "type": "free"}]}}
            """, PACKAGE, base));
        writeConfig();
    }

    /** Writes the config where the Remote Config replacement reads it. */
    public void writeConfig() throws Exception {
        // Creates a new temp file per call; the system property always names the newest one.
        File file = File.createTempFile("remote-config", ".json");
        file.deleteOnExit();
        Files.writeString(file.toPath(), config.toString());
        System.setProperty("remote.config", file.getPath());
    }

    @After
    public void stopServing() {
        server.stop(0);
    }
}
