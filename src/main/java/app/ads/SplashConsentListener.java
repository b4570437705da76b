package app.ads;

import com.galretra.development.SplashActivity;

/**
 * Only keeps the activity; it declares no callback methods of its own.
 */
public class SplashConsentListener implements e5.b_2.b_3 {
    public final SplashActivity activity;

    public SplashConsentListener(SplashActivity activity) {
        this.activity = activity;
    }
}
