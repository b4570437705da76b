// Stand-in for Google Mobile Ads' ad request (AdRequest) and its builder; the placeholder ads
// read nothing from it.
package m2;

public class d_2 {
    public d_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
