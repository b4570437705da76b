// Stand-in for Firebase Remote Config. The server is replaced by a JSON file whose path the
// system property "remote.config" names.
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FirebaseRemoteConfig {
    private static final long ROUND_TRIP_MS = 300L;
    private static FirebaseRemoteConfig instance;

    // The values last activated; empty before the first successful fetch.
    private JSONObject activated = new JSONObject();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    // The file is read on every fetch, so the settings (the minimum fetch interval) change nothing.
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    // Reads the file after a round trip on the main looper and activates its values; fails when
    // the file is missing or is not a JSON object.
    public Task<Boolean> fetchAndActivate() {
        final TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                String path = System.getProperty("remote.config");
                try {
                    if (path == null) throw new IOException("system property remote.config is not set");
                    activated = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
                    source.setResult(true);
                } catch (IOException | JSONException e) {
                    source.setException(e);
                }
            }
        }, ROUND_TRIP_MS);
        return source.getTask();
    }

    // A string as it is, any other JSON value as its JSON text, "" for a missing key.
    public String getString(String key) {
        Object value = activated.opt(key);
        return value == null ? "" : value.toString();
    }
}
