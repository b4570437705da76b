// Stand-in for the consent SDK's ConsentInformation: a and b are the same helper, a.a holding
// the stored consent_status, b running the updates.
package t3;

import com.google.android.ump.ConsentInformation;

public class z0_2 implements ConsentInformation {
    public final c1_2 a;
    public final c1_2 b;

    z0_2(c1_2 helper) {
        a = helper;
        b = helper;
    }
}
