// Stand-in for Google Mobile Ads' full-screen callback (FullScreenContentCallback):
// a clicked, b dismissed, c failed to show, d shown.
package m2;

public abstract class h_2 {
    public void a() {
    }

    public void b() {
    }

    public void c(com.google.android.gms.ads.a_2 error) {
    }

    public void d() {
    }
}
