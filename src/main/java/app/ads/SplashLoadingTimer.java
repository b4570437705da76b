/*
 * Waits for the splash's StartApp ad and counts progress up to 50 in the meantime. As soon as the
 * ad is ready or startAppExpired is set, a tick loads assets and native ads, sets progress to 50,
 * and cancels and clears the splash's startAppTimer. onFinish does the same hand-off when time
 * runs out.
 */
package app.ads;

import android.os.CountDownTimer;

import com.galretra.development.SplashActivity;

public class SplashLoadingTimer extends CountDownTimer {
    public final SplashActivity activity;

    public SplashLoadingTimer(SplashActivity activity, long millisInFuture, long countDownInterval, long delayMillis) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (activity.startAppAd.isReady() || activity.startAppExpired) {
            activity.loadAssetList(activity.interstitialAd, false);
            activity.loadNativeAd();
            activity.progressValue = 50;
            activity.loadingText.setText(String.valueOf(activity.progressValue));
            activity.startAppTimer.cancel();
            activity.startAppTimer = null;
        } else {
            if (activity.progressValue > 50) activity.progressValue = 50;
            // Assumes a 5 000 ms run: e.g. 2 000 ms left gives (5000-2000)/100 = 30.
            activity.progressValue = (int)((5000 - millisUntilFinished) / 100);
            activity.loadingText.setText(String.valueOf(activity.progressValue));
        }
    }

    @Override
    public void onFinish() {
        activity.loadAssetList(activity.interstitialAd, false);
        activity.loadNativeAd();
        activity.progressValue = 50;
        activity.loadingText.setText(String.valueOf(activity.progressValue));
    }
}
