// Stand-in for Google Mobile Ads' wrapper of an ad listener, given to o5_2.c1.
package p3;

public class pf {
    public final m2.a_2 listener;

    public pf(m2.a_2 listener) {
        this.listener = listener;
    }
}
