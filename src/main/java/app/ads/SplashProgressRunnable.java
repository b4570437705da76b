/*
 * Self-rescheduling progress tick on the splash's timeoutHandler. Until startedFlag is set, each
 * run raises progress by one toward 50 and reposts itself after 250 ms. Once the flag is set, it
 * shows 50, removes timeoutRunnable and nulls the handler, which ends the loop.
 */
package app.ads;

import com.galretra.development.SplashActivity;

public class SplashProgressRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashProgressRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.startedFlag) {
            if (activity.progressValue > 50) {
                activity.progressValue = 50;
            } else {
                activity.progressValue++;
            }
            activity.loadingText.setText(String.valueOf(activity.progressValue));
        } else {
            activity.progressValue = 50;
            activity.loadingText.setText(String.valueOf(activity.progressValue));
        }
        // Keep ticking every 250 ms until the splash flow has started
        if (activity.startedFlag) {
            activity.timeoutHandler.removeCallbacks(activity.timeoutRunnable);
            activity.timeoutHandler = null;
        } else {
            activity.timeoutHandler.postDelayed(this, 250);
        }
    }
}
