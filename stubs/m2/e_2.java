// Stand-in for Google Mobile Ads' ad size (AdSize), in dp.
package m2;

import android.content.Context;

public class e_2 {
    private final int width;
    private final int height;

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // Adaptive banner size: the given width, a height that grows with it from 50 to 90 dp.
    public static e_2 a(Context context, int width) {
        return new e_2(width, Math.max(50, Math.min(90, width * 50 / 320)));
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
