// Stand-in for the consent SDK's form WebViewClient: a loaded page answers the form's success
// listener; the consent link stores status 3 (obtained), dismisses the form and tells its
// dismissed listener.
package t3;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class v_2 extends WebViewClient {
    public static final String CONSENT_LINK = "consent://obtained";

    private final u_2 view;

    public v_2(u_2 view, Object unused) {
        this.view = view;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        m_2 form = view.form;
        if (form.loadAnswered.compareAndSet(false, true)) {
            form.i.get().a.onConsentFormLoadSuccess(form);
        }
    }

    // The (WebView, String) form is the one called on every API level (the newer one hands on
    // to it).
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (!url.equals(CONSENT_LINK)) {
            return false;
        }
        m_2 form = view.form;
        form.prefs.edit().putInt("consent_status", 3).apply();
        form.dismiss();
        form.j.get().onConsentFormDismissed(null);
        return true;
    }
}
