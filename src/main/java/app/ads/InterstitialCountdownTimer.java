/*
 * Drives the splash progress counter while an interstitial loads, then hands off to asset and
 * native-ad loading once the outcome is known. Each tick maps elapsed time onto 0–50. A loaded
 * interstitialAd or a set pendingStart ends the wait early, and onFinish covers the case where
 * neither happened before time ran out. Either way, progress ends at 50.
 */
package app.ads;

import android.os.CountDownTimer;

import com.galretra.development.SplashActivity;

public class InterstitialCountdownTimer extends CountDownTimer {
    public final SplashActivity activity;

    public InterstitialCountdownTimer(SplashActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Assumes a 10 000 ms run: e.g. 6 000 ms left gives (10000-6000)/200 = 20.
        activity.progressValue = (10000 - millisUntilFinished) / 200;
        if (activity.progressValue > 50) activity.progressValue = 50;
        activity.loadingText.setText(String.valueOf(activity.progressValue));
        // A loaded ad takes priority over pendingStart, and only this branch passes true to
        // loadAssetList.
        if (activity.adTimeoutTimer != null && activity.interstitialAd != null) {
            System.out.println("INTERS SUKSES");
            activity.loadAssetList(activity.interstitialAd, true);
            activity.loadNativeAd();
            activity.progressValue = 50;
            activity.loadingText.setText(String.valueOf(activity.progressValue));
            activity.adTimeoutTimer.cancel();
        } else if (activity.pendingStart) {
            System.out.println("INTERS FAIL ERROR");
            activity.loadAssetList(activity.interstitialAd, false);
            activity.loadNativeAd();
            activity.progressValue = 50;
            activity.loadingText.setText(String.valueOf(activity.progressValue));
            activity.adTimeoutTimer.cancel();
        }
    }

    @Override
    public void onFinish() {
        if (activity.interstitialAd != null) {
            System.out.println("INTERS SUKSES finish");
            activity.loadAssetList(activity.interstitialAd, true);
            activity.loadNativeAd();
        } else {
            System.out.println("INTERS finish fail");
            activity.loadAssetList(activity.interstitialAd, false);
            activity.loadNativeAd();
        }
        activity.progressValue = 50;
        activity.loadingText.setText(String.valueOf(activity.progressValue));
    }
}
