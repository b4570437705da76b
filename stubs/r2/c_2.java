// Stand-in for Google Mobile Ads' initialisation listener.
package r2;

public interface c_2 {
    void a(b_2 status);
}
