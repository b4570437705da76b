// Stand-in for the consent SDK's update helper: the consent preferences (a), the form helper the
// update fills (b) and the executor the update runs on (c).
package t3;

import android.content.SharedPreferences;

import java.util.concurrent.Executor;

public class c1_2 {
    public final SharedPreferences a;
    public final q_2 b;
    // No server here, so an update does no I/O: it runs in place and posts its answer.
    public final Executor c = new Executor() {
        @Override
        public void execute(Runnable update) {
            update.run();
        }
    };

    c1_2(SharedPreferences prefs, q_2 forms) {
        a = prefs;
        b = forms;
    }
}
