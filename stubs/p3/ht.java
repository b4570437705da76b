// Stand-in for the consent SDK's consent information update. No server here: the update makes
// the consent page available and succeeds; the stored consent_status stays as it is.
package p3;

import android.app.Activity;

import t3.c1_2;
import t3.k0_2;
import t3.s_2;
import t3.v_2;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public class ht implements Runnable {
    private static final String BASE_URL = "https://consent.invalid/";
    private static final String PAGE = "<html><body style=\"background:#fff\">"
            + "<p>This app shows ads, which may use data from your device.</p>"
            + "<p><a href=\"" + v_2.CONSENT_LINK + "\">I agree</a></p></body></html>";

    private final c1_2 helper;
    private final ConsentInformation.OnConsentInfoUpdateSuccessListener succeeded;

    public ht(c1_2 helper, Activity activity, ConsentRequestParameters params,
              ConsentInformation.OnConsentInfoUpdateSuccessListener succeeded,
              ConsentInformation.OnConsentInfoUpdateFailureListener failed) {
        this.helper = helper;
        this.succeeded = succeeded;
    }

    @Override
    public void run() {
        helper.b.b.set(new s_2(BASE_URL, PAGE));
        k0_2.a.post(new Runnable() {
            @Override
            public void run() {
                succeeded.onConsentInfoUpdateSuccess();
            }
        });
    }
}
