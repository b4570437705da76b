// Stand-in for the consent SDK's form load listeners: loaded (a) and failed (b).
package t3;

public class o_2 {
    public final e5.e_2 a;
    public final e5.d_2 b;

    public o_2(e5.e_2 loaded, e5.d_2 failed, Object unused) {
        a = loaded;
        b = failed;
    }
}
