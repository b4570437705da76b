// Stand-in for Google Mobile Ads' native ad request; the placeholder loader reads nothing from it.
package p3;

public class qg {
    public qg(pg builder) {
    }
}
