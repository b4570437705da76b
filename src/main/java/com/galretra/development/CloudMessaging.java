/*
 * Turns incoming Firebase Cloud Messaging notification messages into a system notification that
 * opens SplashActivity. onMessageReceived logs the payloads and ignores messages that have no
 * notification part. It downloads the optional image synchronously for the large icon, using the
 * launcher icon as a fallback. It then creates the notification channel on Android 8.0 and later
 * and posts the notification under a fixed id. onNewToken only logs the refreshed registration
 * token.
 */
package com.galretra.development;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.NoYouFall.things.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CloudMessaging extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("MyFirebaseMsgService", "From: " + remoteMessage.bundle.getString("from"));

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d("MyFirebaseMsgService", "Message data payload: " + remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d("MyFirebaseMsgService", "Message Notification Body: " + remoteMessage.getNotification().body);
        }

        // Data-only messages have nothing to display.
        if (remoteMessage.getNotification() == null) {
            return;
        }

        String notification_title = remoteMessage.getNotification().title;
        String notification_message = remoteMessage.getNotification().body;
        Uri image = remoteMessage.getNotification().imageUrl == null ? null : Uri.parse(remoteMessage.getNotification().imageUrl);

        Intent intent = new Intent(this, SplashActivity.class);
        // CLEAR_TOP reuses an existing SplashActivity in the task and closes the activities above
        // it instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the pending intent be sent only once, so the notification opens the
        // app only on its first tap.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 , intent, PendingIntent.FLAG_ONE_SHOT);

        Bitmap bitmap;
        if (image != null) {
            String url = image.toString();

            // The image is fetched on the thread that delivered the message, before the
            // notification is built, so a slow server delays the notification. A malformed URL or
            // network error falls back to the launcher icon. A stream that doesn't decode gives a
            // null bitmap, and the notification then has no large icon.
            try {
                URL urlImage = new URL(url);
                HttpURLConnection connection = (HttpURLConnection) urlImage.openConnection();
                connection.setDoInput(true);
                connection.connect();
                // try-with-resources closes the stream, and the finally block disconnects even
                // when decoding throws.
                try (InputStream input = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(input);
                } finally {
                    connection.disconnect();
                }
            } catch (IOException e) {
                bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
            }

        } else {
            bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
        }

        // The builder and the channel created below use this same id, which is how the
        // notification ends up in that channel on 8.0 and later.
        String channel_id = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channel_id);
        notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setContentTitle(notification_title);
        notificationBuilder.setLargeIcon(bitmap);
        notificationBuilder.setContentText(notification_message);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(notification_message);
        notificationBuilder.setStyle(bigTextStyle);
        notificationBuilder.setColor(Color.argb(100, 216, 27, 96));
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setVibrate(new long[]{500, 500, 500, 1000});
        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channel_id,
                    "Notification Message",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setVibrationPattern(new long[]{500, 500, 500, 1000});
            notificationManager.createNotificationChannel(channel);
        }

        // With a fixed id, each new notification replaces the one still shown from the previous
        // message rather than adding another.
        notificationManager.notify(92929, notificationBuilder.build());
    }

    @Override
    public void onNewToken(String token) {
        Log.d("MyFirebaseMsgService", "Refreshed token: " + token);
    }
}
