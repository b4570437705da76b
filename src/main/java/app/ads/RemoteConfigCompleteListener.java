/*
 * Runs when the splash's remote config fetch completes. On success it parses two JSON config
 * values into MyApplication statics, then branches on MyApplication.adType. admob goes through the
 * consent update, startapp goes straight to the ad flow, and any other value runs a 2.5 s progress
 * counter before loading assets and starting the main countdown. A failed fetch, or a malformed or
 * incomplete JSON value, stops the splash with an error message asking for a restart.
 */
package app.ads;

import android.os.CountDownTimer;
import android.view.View;

import com.NoYouFall.things.R;
import com.galretra.development.MyApplication;
import com.galretra.development.SplashActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigCompleteListener implements OnCompleteListener<Boolean> {
    public final SplashActivity activity;
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigCompleteListener(SplashActivity activity, FirebaseRemoteConfig remoteConfig) {
        this.activity = activity;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            try {
                // The key of this first value comes from a string resource, and any key missing
                // below throws JSONException, which leads to the error screen.
                MyApplication.configObject = new JSONObject(remoteConfig.getString(activity.getString(R.string.firebase_json_assets)));
                MyApplication.appName = MyApplication.configObject.getString("app_name");
                JSONObject dataObj = new JSONObject(remoteConfig.getString("data_apps"));
                MyApplication.appsBaseUrl = dataObj.getString("url_apps");
                MyApplication.developerId = dataObj.getString("developer_id");
                // All parsing happens before the adType branch, so every path after it sees the
                // parsed values; a throw part-way leaves the values set before it in place.
                MyApplication.configArray = dataObj.getJSONArray("apps");
                // adType is used as the receiver of equals, so it must be non-null by this point.
                if (MyApplication.adType.equals("admob")) {
                    SplashActivity.requestConsentUpdate(activity);
                } else if (MyApplication.adType.equals("startapp")) {
                    SplashActivity.startAdFlow(activity);
                } else {
                    // No ad network: just run the progress counter before continuing
                    CountDownTimer timer = new CountDownTimer(2500, 26) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // e.g. 1 200 ms left gives (2500-1200)/26 = 50.
                            activity.progressValue = (2500 - millisUntilFinished) / 26;
                            if (activity.progressValue > 97) activity.progressValue = 97;
                            activity.loadingText.setText(String.valueOf(activity.progressValue));
                        }
                        @Override
                        public void onFinish() {
                            activity.loadAssetList(activity.interstitialAd, false);
                            activity.startMainCountdown();
                            activity.progressValue = 97;
                            activity.loadingText.setText(String.valueOf(activity.progressValue));
                        }
                    };
                    // Kept as the splash's progressTimer, so leaving the splash cancels it.
                    activity.progressTimer = timer;
                    timer.start();
                }
            } catch (JSONException e) {
                System.out.println("CEK_ERRPR 2 ; " + e.getMessage());
                e.printStackTrace();
                // The spinner and no-internet icon are hidden so only the error text remains.
                activity.progressBar.setVisibility(View.GONE);
                activity.noInternetIcon.setVisibility(View.GONE);
                activity.loadingText.setTextSize(18);
                activity.loadingText.setText("Loading data error\nPlease restart this app");
            }
        } else {
            // A failed fetch gets the same error screen as bad JSON.
            System.out.println("CEK_ERRPR 3 ; ");
            activity.progressBar.setVisibility(View.GONE);
            activity.noInternetIcon.setVisibility(View.GONE);
            activity.loadingText.setTextSize(18);
            activity.loadingText.setText("Loading data error\nPlease restart this app");
        }
    }
}
