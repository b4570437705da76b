// Stand-in for Google Mobile Ads' native request builder: b extras, d test device ids.
package p3;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public class pg {
    public final Bundle b = new Bundle();
    public final Set<String> d = new HashSet<>();
}
