/*
 * Tests AppOpenAdManager, either found among the application's registered lifecycle callbacks or
 * built directly. The first test takes the app from launch to background and back. It expects a
 * second start, no ad left showing, and a freshly loaded ad in place of the first. The second test
 * replaces the ad with a counting stub and walks onStart through each blocking condition before
 * one call that shows it.
 */
package com.galretra.development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

public class AppOpenAdTest extends AppTestBase {

    @Test
    public void returningToTheForegroundShowsTheLoadedAd() {
        host.launch().runUntil(MainActivity.class, 20000).run(1000);
        // Application keeps its lifecycle callbacks in a private list, so reflection reaches the
        // registered manager.
        List<Application.ActivityLifecycleCallbacks> callbacks = ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "mActivityLifecycleCallbacks");
        AppOpenAdManager manager = (AppOpenAdManager) callbacks.stream().filter(c -> c instanceof AppOpenAdManager).findFirst().get();
        Object loaded = manager.appOpenAd;
        assertNotNull(loaded);
        assertEquals(1, AppOpenAdManager.startCount);

        host.screen.pause().stop();
        host.run(1000);
        host.screen.start().resume();
        host.run(500);
        assertEquals(2, AppOpenAdManager.startCount);
        assertFalse(AppOpenAdManager.isShowingAd);
        assertNotNull(manager.appOpenAd);
        assertNotSame(loaded, manager.appOpenAd);
    }

    @Test
    public void noAdWhilePausedShowingOverTheClickCapOrOlderThanFourHours() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.currentActivity = Robolectric.buildActivity(Activity.class).get();
        AppOpenAdManager manager = new AppOpenAdManager(app);
        int[] shown = {0};
        manager.appOpenAd = new AppOpenAd() {
            @Override
            public void show(Activity activity) {
                shown[0]++;
            }
        };
        manager.loadTime = System.currentTimeMillis();
        AppOpenAdManager.startCount = 1;
        AppOpenAdManager.isAdPaused = true;
        manager.onStart();
        AppOpenAdManager.isAdPaused = false;
        AppOpenAdManager.isShowingAd = true;
        manager.onStart();
        AppOpenAdManager.isShowingAd = false;
        // A click count equal to the cap blocks the ad; one below it lets the ad through.
        MyApplication.adClickCount = MyApplication.maxAdClicks;
        manager.onStart();
        MyApplication.adClickCount = MyApplication.maxAdClicks - 1;
        // Ages the ad by four hours plus one second, 14,401,000 ms, so it counts as too old.
        // Adding 2000 below leaves it 14,399,000 ms old, under four hours, and the next onStart
        // shows it.
        manager.loadTime -= 4 * 3600 * 1000 + 1000;
        manager.onStart();
        assertEquals(0, shown[0]);
        manager.loadTime += 2000;
        manager.onStart();
        assertEquals(1, shown[0]);
    }
}
