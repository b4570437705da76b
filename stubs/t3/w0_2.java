// Stand-in for the consent SDK's form factory: builds a form for one consent page.
package t3;

import android.app.Application;
import android.content.SharedPreferences;

public class w0_2 {
    private final Application app;
    private final s_2 page;
    private final SharedPreferences prefs;

    w0_2(Application app, s_2 page, SharedPreferences prefs) {
        this.app = app;
        this.page = page;
        this.prefs = prefs;
    }

    public m_2 zza() {
        return new m_2(app, page, prefs);
    }
}
