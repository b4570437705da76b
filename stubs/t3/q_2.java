// Stand-in for the consent SDK's form helper: the consent page the last update made available
// (b, null before any update) and the builder steps a.zza().a(page).zza().c giving a form factory.
package t3;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicReference;

public class q_2 {
    public final q_2 a = this;
    public final AtomicReference<s_2> b = new AtomicReference<>();
    public w0_2 c;  // the factory for the page last passed to a(page)

    private final Application app;
    private final SharedPreferences prefs;

    q_2(Application app, SharedPreferences prefs) {
        this.app = app;
        this.prefs = prefs;
    }

    public q_2 zza() {
        return this;
    }

    public q_2 a(s_2 page) {
        c = new w0_2(app, page, prefs);
        return this;
    }
}
