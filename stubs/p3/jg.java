// Stand-in for Google Mobile Ads' holder of the shared client handle (jg.f.b).
package p3;

public class jg {
    public static final jg f = new jg();
    public final yc0 b = new yc0();
}
