// Stand-in for the consent SDK's form load listeners: loaded (a) and failed (b).
package t3;

import com.google.android.ump.UserMessagingPlatform;

public class o_2 {
    public final UserMessagingPlatform.OnConsentFormLoadSuccessListener a;
    public final UserMessagingPlatform.OnConsentFormLoadFailureListener b;

    public o_2(UserMessagingPlatform.OnConsentFormLoadSuccessListener loaded,
               UserMessagingPlatform.OnConsentFormLoadFailureListener failed, Object unused) {
        a = loaded;
        b = failed;
    }
}
