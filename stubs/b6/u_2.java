// Stand-in for Firebase Cloud Messaging's received message (RemoteMessage) under the name the
// app calls: the message bundle, its data and its notification payload.
package b6;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class u_2 {
    public final Bundle a;

    public u_2(Bundle bundle) {
        a = bundle;
    }

    // The data payload: every key that is not FCM's own.
    public Map<String, String> l() {
        Map<String, String> data = new HashMap<>();
        for (String key : a.keySet()) {
            if (key.equals("from") || key.equals("collapse_key")
                    || key.startsWith("google.") || key.startsWith("gcm.")) continue;
            data.put(key, String.valueOf(a.get(key)));
        }
        return data;
    }

    // The notification payload, or null when the bundle holds no notification keys.
    public Notification m() {
        for (String key : a.keySet()) {
            if (key.startsWith("gcm.notification.")) {
                return new Notification(a.getString("gcm.notification.title"),
                        a.getString("gcm.notification.body"), a.getString("gcm.notification.image"));
            }
        }
        return null;
    }

    public static class Notification {
        public final String a;  // title
        public final String b;  // body
        public final String c;  // image URL

        Notification(String title, String body, String imageUrl) {
            a = title;
            b = body;
            c = imageUrl;
        }
    }
}
