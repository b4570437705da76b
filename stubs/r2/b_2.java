// Stand-in for Google Mobile Ads' initialisation status: d gives the status per adapter name.
package r2;

import java.util.Map;

public class b_2 {
    private final Map<String, a_2> statuses;

    public b_2(Map<String, a_2> statuses) {
        this.statuses = statuses;
    }

    public Map<String, a_2> d() {
        return statuses;
    }
}
