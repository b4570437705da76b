// Stand-in for the consent SDK's per-app entry point: the consent information (b) and the form
// helper (c) of the application, sharing its consent preferences.
package t3;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class i0_2 {
    private static i0_2 instance;

    private final Context app;
    private final z0_2 information;
    private final q_2 forms;

    private i0_2(Context app) {
        this.app = app;
        SharedPreferences prefs = app.getSharedPreferences("consent", Context.MODE_PRIVATE);
        forms = new q_2((Application) app, prefs);
        information = new z0_2(new c1_2(prefs, forms));
    }

    // One per application (a new application, as in each Robolectric test, gets a new one).
    public static synchronized i0_2 a(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) {
            instance = new i0_2(app);
        }
        return instance;
    }

    public z0_2 b() {
        return information;
    }

    public q_2 c() {
        return forms;
    }
}
