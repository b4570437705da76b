// Stand-in for the consent SDK's form load timeout: reports a failure unless the page has loaded.
package p3;

import t3.a1_2;
import t3.m_2;

public class qo0 implements Runnable {
    private final m_2 form;

    public qo0(m_2 form) {
        this.form = form;
    }

    @Override
    public void run() {
        if (form.loadAnswered.compareAndSet(false, true)) {
            form.i.get().b.onConsentFormLoadFailure(new a1_2(4, "The consent page did not load in time.").a());
        }
    }
}
