// Stand-in for the consent SDK's lifecycle callbacks held while a form shows: the form is dropped
// when the activity it shows on is destroyed.
package t3;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class p_2 implements Application.ActivityLifecycleCallbacks {
    private final m_2 form;
    private final Activity activity;

    public p_2(m_2 form, Activity activity) {
        this.form = form;
        this.activity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        if (destroyed == activity) {
            form.dismiss();
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle state) {
    }
}
