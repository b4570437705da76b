// Stand-in for Firebase Cloud Messaging's received message (RemoteMessage): the message bundle,
// its data and its notification payload.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    public final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    // The data payload: every key that is not FCM's own.
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            if (key.equals("from") || key.equals("collapse_key")
                    || key.startsWith("google.") || key.startsWith("gcm.")) continue;
            data.put(key, String.valueOf(bundle.get(key)));
        }
        return data;
    }

    // The notification payload, or null when the bundle holds no notification keys.
    public Notification getNotification() {
        for (String key : bundle.keySet()) {
            if (key.startsWith("gcm.notification.")) {
                return new Notification(bundle.getString("gcm.notification.title"),
                        bundle.getString("gcm.notification.body"),
                        bundle.getString("gcm.notification.image"));
            }
        }
        return null;
    }

    public static class Notification {
        public final String title;
        public final String body;
        public final String imageUrl;

        Notification(String title, String body, String imageUrl) {
            this.title = title;
            this.body = body;
            this.imageUrl = imageUrl;
        }
    }
}
