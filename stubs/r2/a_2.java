// Stand-in for Google Mobile Ads' adapter status (AdapterStatus): description and latency (a).
package r2;

public class a_2 {
    private final String description;
    private final int latency;

    public a_2(String description, int latency) {
        this.description = description;
        this.latency = latency;
    }

    public String getDescription() {
        return description;
    }

    public int a() {
        return latency;
    }
}
