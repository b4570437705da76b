package app.ads;

import com.galretra.development.SplashActivity;

/**
 * Consent failure does not block startup: the ad flow starts anyway.
 */
public class ConsentLoadFailListener implements e5.b_2.a_2 {
    public final SplashActivity activity;

    public ConsentLoadFailListener(SplashActivity activity) {
        this.activity = activity;
    }

    public void a(u3.v_2 error) {
        System.out.println("LOAD KONSEN FAIL 1 " + error);
        SplashActivity.startAdFlow(activity);
    }
}
