/*
 * Tests CloudMessaging by delivering a messaging intent to the service and reading the
 * notification it posts. push passes extras as key and value pairs, waits for the service to stop
 * itself, and returns the notification with id 92929, or null. Payloads with a title give a
 * notification whose large icon is the served picture or, failing that, the launcher icon.
 * Data-only messages give none.
 */
package com.galretra.development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

public class CloudMessagingTest extends AppTestBase {

    Notification push(String... extras) throws InterruptedException {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "/topics/news");
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        ServiceController<CloudMessaging> service = Robolectric.buildService(CloudMessaging.class, intent).create().startCommand(0, 1);
        // Polls up to 400 times at 25 ms, ten seconds in all, before asserting that the service
        // stopped itself.
        for (int i = 0; i < 400 && !shadowOf(service.get()).isStoppedBySelf(); i++) Thread.sleep(25);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(92929);
    }

    @Test
    public void aNotificationPayloadIsShownAndOpensTheSplash() throws Exception {
        Notification n = push("gcm.notification.title", "New pictures", "gcm.notification.body", "Ten cute cats",
                "gcm.notification.image", base + "news.png");
        assertEquals("New pictures", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Ten cute cats", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Ten cute cats", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // A width of 32 is the served test picture.
        assertEquals(32, n.getLargeIcon().getBitmap().getWidth());
        assertEquals(SplashActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        Robolectric.buildService(CloudMessaging.class).create().get().onNewToken("token-42");
        // A new token is written to the MyFirebaseMsgService log tag.
        assertTrue(ShadowLog.getLogsForTag("MyFirebaseMsgService").stream().anyMatch(log -> log.msg.contains("token-42")));
    }

    @Test
    public void dataOnlyShowsNothingAndAMissingOrBadImageGivesTheLauncherIcon() throws Exception {
        assertNull(push("score", "3"));
        for (String image : new String[] {null, "http://127.0.0.1:1/x.png", "not a url"}) {
            // No image, a URL on port 1 that nothing serves, and text that is not a URL all give
            // an icon 48 wide instead of the picture's 32.
            assertEquals(48, push("gcm.notification.title", "T", "gcm.notification.image", image).getLargeIcon().getBitmap().getWidth());
        }
    }
}
