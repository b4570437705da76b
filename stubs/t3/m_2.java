// Stand-in for the consent SDK's ConsentForm: its page in a WebView shown in a dialog, and the
// listeners and state of one showing.
package t3;

import android.app.Application;
import android.app.Dialog;
import android.content.SharedPreferences;

import com.google.android.ump.ConsentForm;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class m_2 implements ConsentForm {
    public final Application a;
    public final u_2 b;  // b.a: the activity the form is shown on
    public final s_2 d;
    public final u_2 e;
    public Dialog f;
    public u_2 g;
    public final AtomicBoolean h = new AtomicBoolean();  // shown already
    public final AtomicReference<o_2> i = new AtomicReference<>();
    public final AtomicReference<ConsentForm.OnConsentFormDismissedListener> j = new AtomicReference<>();
    public final AtomicReference<p_2> k = new AtomicReference<>();
    // Set by whichever comes first: the page loaded or the load timed out.
    public final AtomicBoolean loadAnswered = new AtomicBoolean();
    final SharedPreferences prefs;

    m_2(Application app, s_2 page, SharedPreferences prefs) {
        a = app;
        d = page;
        this.prefs = prefs;
        e = new u_2(this);
        b = e;
    }

    // Drops the shown form: its dialog and the lifecycle callbacks registered while it shows.
    void dismiss() {
        if (f != null) {
            f.dismiss();
        }
        p_2 callbacks = k.getAndSet(null);
        if (callbacks != null) {
            a.unregisterActivityLifecycleCallbacks(callbacks);
        }
    }
}
