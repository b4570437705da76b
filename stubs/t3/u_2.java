// Stand-in for the consent SDK's form WebView: shows its form's consent page.
package t3;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class u_2 extends WebView {
    public Activity a;  // the activity the form is shown on
    final m_2 form;
    private WebViewClient client;

    u_2(m_2 form) {
        super(form.a);
        this.form = form;
    }

    public u_2 zza() {
        return this;
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        super.setWebViewClient(client);
        this.client = client;
    }

    // Robolectric's WebView never calls its client's onPageFinished, so the view reports its page
    // as loaded itself, on the main looper. On a device the WebView reports it too; the form
    // takes the first report only.
    @Override
    public void loadDataWithBaseURL(final String baseUrl, String data, String mimeType,
                                    String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        k0_2.a.post(new Runnable() {
            @Override
            public void run() {
                client.onPageFinished(u_2.this, baseUrl);
            }
        });
    }
}
