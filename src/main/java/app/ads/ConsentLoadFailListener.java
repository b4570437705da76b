/*
 * When the consent status update fails, logs the error and still continues with
 * SplashActivity.startAdFlow, so a consent failure does not stop startup.
 */
package app.ads;

import com.galretra.development.SplashActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public class ConsentLoadFailListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final SplashActivity activity;

    public ConsentLoadFailListener(SplashActivity activity) {
        this.activity = activity;
    }

    public void onConsentInfoUpdateFailure(FormError error) {
        System.out.println("LOAD KONSEN FAIL 1 " + error);
        SplashActivity.startAdFlow(activity);
    }
}
