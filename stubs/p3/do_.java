// Stand-in for Google Mobile Ads' wrapper of a native ad loaded listener, given to o5_2.M3.
package p3;

public class do_ {
    public final z2.b_2.c_2 listener;

    public do_(z2.b_2.c_2 listener) {
        this.listener = listener;
    }
}
