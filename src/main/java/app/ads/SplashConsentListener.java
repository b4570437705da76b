package app.ads;

import com.galretra.development.SplashActivity;

/**
 * The consent update's success listener: goes on to the consent form.
 */
public class SplashConsentListener implements e5.b_2.b_3 {
    public final SplashActivity activity;

    public SplashConsentListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.showConsentForm();
    }
}
