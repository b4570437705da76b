/*
 * Tests ImageViewer, which shows one picture of MainActivity's shared display list. The first test
 * runs the whole app from the grid: banner delay, tap to hide and show controls, wrapping
 * navigation, the interstitial countdown and the wallpaper screen. The others open the viewer on a
 * hand-built list. They check how prev and next step over ads, how ads are dropped at the click
 * cap, and how a failed interstitial load resets the counter.
 */
package com.galretra.development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.NoYouFall.things.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.startapp.sdk.ads.nativead.NativeAdDetails;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.ads.MixedItem;

public class ImageViewerTest extends AppTestBase {

    @Test
    public void gridOpensTheViewerThatStepsCountsDownToAnAdAndOpensTheWallpaperScreen() {
        host.launch().runUntil(MainActivity.class, 20000).run(1000);
        RecyclerView grid = host.activity().findViewById(R.id.recycler_view);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_android).performClick();
        host.run(300);
        ImageViewer viewer = (ImageViewer) host.activity();
        assertEquals(base + "full/1.png", viewer.imageUrl);
        assertEquals(0, viewer.position);
        // The banner waits for the config's 2000 ms delay: there is none at first, and an AdView
        // after 2.5 s.
        assertEquals(0, viewer.adContainer.getChildCount());
        host.run(2500);
        assertTrue(viewer.adContainer.getChildAt(0) instanceof AdView);

        View toolbar = viewer.findViewById(R.id.toolbar_view);
        long now = SystemClock.uptimeMillis();
        // A real down and up pass through ZoomableImageView's tap detector calls performClick and
        // toggles the controls off; the direct performClick below toggles them back on.
        viewer.imageView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        viewer.imageView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50, 50, 0));
        assertEquals(View.GONE, toolbar.getVisibility());
        assertEquals(View.GONE, viewer.prevButton.getVisibility());
        assertEquals(View.GONE, viewer.nextButton.getVisibility());
        viewer.imageView.performClick();
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertEquals(View.VISIBLE, viewer.nextButton.getVisibility());

        host.run(4000);
        Bitmap picture = ((BitmapDrawable) viewer.imageView.getDrawable()).getBitmap();
        assertEquals(32, picture.getWidth());
        assertEquals(48, picture.getHeight());
        // The grid holds four pictures and two ads, laid out as picture, picture, ad, ad, picture,
        // picture. So prev from 0 wraps to index 5, which is picture 4, and next from 5 wraps back
        // to 0.
        viewer.prevButton.performClick();
        assertEquals(5, viewer.position);
        assertEquals(base + "full/4.png", viewer.imageUrl);
        viewer.nextButton.performClick();
        assertEquals(0, viewer.position);
        assertNull(viewer.admobCountdown);
        viewer.nextButton.performClick();
        assertEquals(base + "full/2.png", viewer.imageUrl);
        host.run(100);
        // Moving to the second picture starts the countdown toast. 5.5 s later the ad has shown,
        // the interstitial is cleared and the counter is back to 0.
        assertEquals("Ad will be shown in 5 seconds", ShadowToast.getTextOfLatestToast());
        host.run(5500);
        assertTrue(ShadowToast.showedToast("Ad shown"));
        assertNull(viewer.interstitialAd);
        assertEquals(0, viewer.adCounter);

        shadowOf(viewer).clickMenuItem(R.id.set_wallpaper);
        host.run(100);
        assertTrue(host.activity() instanceof SetAsWallpaperActivity);
        // The wallpaper screen receives the currently shown URL.
        assertEquals(base + "full/2.png", host.activity().getIntent().getStringExtra("IMAGE_URL"));
        viewer.onBackPressed();
        assertTrue(viewer.isFinishing());
    }

    /**
     * Adds the items to the shared list and opens the viewer on one position with a placeholder
     * URL.
     */
    ImageViewer open(int position, Object... items) {
        MainActivity.displayItems.addAll(List.of(items));
        host.open(new Intent(RuntimeEnvironment.getApplication(), ImageViewer.class).putExtra("IMAGE_URL", base + "full/x.png").putExtra("POSITION", position));
        return (ImageViewer) host.activity();
    }

    MixedItem picture(String name) {
        // A picture item with no interstitial attached.
        return new MixedItem(name, name + ".png", (InterstitialAd) null, false);
    }

    @Test
    public void prevAndNextStepOverAdsAndWrapAtBothEnds() throws Exception {
        // A StartApp ad is built through its declared constructor, with access forced on by
        // reflection.
        Constructor<NativeAdDetails> details = NativeAdDetails.class.getDeclaredConstructor(String.class, String.class, Bitmap.class);
        details.setAccessible(true);
        // List a, b, AdMob ad, c, StartApp ad, starting at position 1. Next skips index 2 to reach
        // 3, next skips 4 and wraps to 0, prev wraps past 4 to 3, and prev skips 2 to reach 1.
        ImageViewer viewer = open(1, picture("a"), picture("b"), new NativeAd(), picture("c"), details.newInstance("t", "d", null));
        viewer.next(null);
        assertEquals(3, viewer.position);
        viewer.next(null);
        assertEquals(0, viewer.position);
        viewer.prev(null);
        assertEquals(3, viewer.position);
        assertTrue(viewer.imageUrl.endsWith("/c.png"));
        viewer.prev(null);
        assertEquals(1, viewer.position);
        assertTrue(viewer.imageUrl.endsWith("/b.png"));
    }

    @Test
    public void atTheCapAPauseDropsAdjacentAdsAndNextAndPrevStepFromTheShownPicture() {
        MyApplication.adClickCount = 5;
        // adClickCount 5 equals the cap of 5. After pause and resume both AdMob ads are gone,
        // leaving a, b, c, d, and the viewer still shows c, so next gives d and two prevs give b.
        ImageViewer viewer = open(4, picture("a"), picture("b"), new NativeAd(), new NativeAd(), picture("c"), picture("d"));
        host.screen.pause().resume();
        assertFalse(MainActivity.displayItems.stream().anyMatch(o -> o instanceof NativeAd));
        viewer.next(null);
        assertTrue(viewer.imageUrl.endsWith("/d.png"));
        viewer.prev(null);
        viewer.prev(null);
        assertTrue(viewer.imageUrl.endsWith("/b.png"));
    }

    @Test
    public void countdownOnlyWithALoadedInterstitialCounterResetAfterAFailedLoadAndNoRetryAfterLeaving() throws Exception {
        // With an empty interstitial id, the test expects interstitialFailed to be set once the
        // config's 6000 ms load delay has passed.
        config.getJSONObject("ad_type").getJSONObject(PACKAGE).put("admob_interstitial_view", "");
        writeConfig();
        ImageViewer viewer = open(0, picture("a"), picture("b"));
        // The splash (a MainActivity) sets this before the config fetch calls initAds.
        ((MyApplication) viewer.getApplication()).currentActivity = viewer;
        host.run(500);
        for (int i = 0; i < 3; i++) viewer.next(null);
        // Three steps leave adCounter at 4, but with no loaded interstitial no countdown starts.
        assertEquals(4, viewer.adCounter);
        assertNull(viewer.admobCountdown);
        host.run(8000);
        assertTrue(viewer.interstitialFailed);
        viewer.next(null);
        // The first step after the failure resets the counter to 0 and shows no toast.
        assertEquals(0, viewer.adCounter);
        assertNull(viewer.admobCountdown);
        assertEquals(0, ShadowToast.shownToastCount());
        viewer.onBackPressed();
        host.screen.pause().stop().destroy();
        // After leaving and destroying the viewer, the flag is cleared and a minute of main-looper
        // time runs. It stays false, so no further load attempt reports back.
        viewer.interstitialFailed = false;
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertFalse(viewer.interstitialFailed);
    }
}
