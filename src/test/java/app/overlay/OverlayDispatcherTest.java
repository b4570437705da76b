/*
 * Checks OverlayDispatcher against the application's record of started activities. After the call
 * with null nothing has started, and after the call with an OverlayEvent the next started activity
 * is an ACTION_VIEW intent whose data is the event's URL.
 */
package app.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.android.gms.ads.internal.util.b_2;

import model.OverlayEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Uses the runner directly instead of AppTestBase, so no config or static resets apply.
 */
@RunWith(RobolectricTestRunner.class)
public class OverlayDispatcherTest {

    @Test
    public void handsANonNullEventsLinkToItsHelper() {
        Application app = RuntimeEnvironment.getApplication();
        OverlayDispatcher dispatcher = new OverlayDispatcher(new b_2(), app);
        dispatcher.F(null);
        assertNull(shadowOf(app).getNextStartedActivity());
        dispatcher.F(new OverlayEvent("https://ads.example/landing"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://ads.example/landing", opened.getDataString());
    }
}
