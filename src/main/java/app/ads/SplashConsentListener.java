package app.ads;

import com.galretra.development.SplashActivity;
import com.google.android.ump.ConsentInformation;

/**
 * The consent update's success listener: goes on to the consent form.
 */
public class SplashConsentListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final SplashActivity activity;

    public SplashConsentListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        activity.showConsentForm();
    }
}
