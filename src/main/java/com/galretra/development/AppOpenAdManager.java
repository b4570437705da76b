/*
 * Shows an app-open ad whenever the app process comes back to the foreground, using the network
 * that MyApplication.adType names, "admob" or "startapp". The constructor registers the manager
 * for per-activity callbacks, which keep currentActivity pointing at the latest started or resumed
 * screen. It also registers with ProcessLifecycleOwner, whose ON_START reaches onStart. onStart
 * either shows a ready ad over currentActivity, or counts the start and calls loadAd to fetch an
 * ad for next time. isAdAvailable decides between the two, and the public static flags
 * isShowingAd, isAdPaused and isLoadingAd are only read here; while any is set, no ad is shown.
 */
package com.galretra.development;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.Date;

import app.ads.AppOpenAdCallback;
import app.ads.AppOpenDisplayListener;
import app.ads.AppOpenRetryListener;

public class AppOpenAdManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Set only by the AdMob load callback; together with loadTime it decides whether an AdMob ad
     * counts as available.
     */
    public AppOpenAd appOpenAd = null;
    public static boolean isLoadingAd = false;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public static boolean isShowingAd = false;
    public static boolean isAdPaused = false;
    public Activity currentActivity;
    public final MyApplication application;
    /**
     * Epoch milliseconds of the last successful AdMob load, stamped in the load callback.
     */
    public long loadTime = 0;
    public StartAppAd startAppAd;
    /**
     * The constructor resets this to 0, and onStart requires it to be above 0 before showing, so
     * the first foreground start after construction only loads an ad.
     */
    public static int startCount;
    public Context appContext;

    /**
     * Requires MyApplication.currentActivity to be non-null here, because the application context
     * is read from it, and requires the application context to be a MyApplication because of the
     * cast.
     */
    public AppOpenAdManager(MyApplication application) {
        currentActivity = ((MyApplication) application.getApplicationContext()).currentActivity;
        appContext = currentActivity.getApplicationContext();

        startCount = 0;
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Returns at once while an ad is usable, so a fresh ad is not replaced. The AdMob result
     * arrives asynchronously in the callback; a failed load changes nothing. The StartApp branch
     * replaces startAppAd and reports to an AppOpenRetryListener bound to this manager.
     */
    public void loadAd(){
        if (isAdAvailable()) {
            return;
        }
        if (MyApplication.adType.equals("admob")) {
            loadCallback =
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(Object ad) {
                            appOpenAd = (AppOpenAd) ad;
                            loadTime = (new Date()).getTime();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {

                        }

                    };
            AdRequest request = new AdRequest(new AdRequest.Builder());
            AppOpenAd.load(
                    this.application,
                    MyApplication.openAppAdId,
                    request,
                    1, loadCallback);
        } else if (MyApplication.adType.equals("startapp")) {
            startAppAd = new StartAppAd(appContext);
            startAppAd.loadAd(new AppOpenRetryListener(AppOpenAdManager.this));
        }
    }

    /**
     * For AdMob the age check is strict: an ad is usable while now minus loadTime is below
     * 14,400,000 ms, which is 4 h. Any adType other than the two names yields false.
     */
    public boolean isAdAvailable() {
        if (MyApplication.adType.equals("admob")) {
            // Loaded ads are only used within four hours
            boolean dateVersion = (new Date()).getTime() - loadTime < 1000 * 60 * 60 * 4;
            return appOpenAd != null && dateVersion;
        } else if (MyApplication.adType.equals("startapp")) {
            return (startAppAd != null && startAppAd.isReady());
        } else {
            return false;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.d("AppOpenManager", "onStart Gaessss started");
        // currentActivity is the activity that appOpenAd.show draws over in onStart.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.d("AppOpenManager", "onStart Gaessss resume " + startCount);
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, even one that isn't current, and it stays null
        // until another activity starts or resumes.
        currentActivity = null;
    }

    /**
     * Runs on every process-level ON_START. The load branch also increments startCount, so the
     * first start loads and a later start can show, as long as an ad is available and no flag is
     * set.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (MyApplication.adType.equals("admob")) {
            if (isShowingAd || startCount == 0 || isAdPaused || !isAdAvailable() || isLoadingAd) {
                startCount++;
                Log.d("AppOpenManager", "Can not show ad.");
                loadAd();
            } else {
                Log.d("AppOpenManager", "Will show ad.");
                // The ad is shown only while clicks are below maxAdClicks, as on every other screen.
                // The callback is set in both cases.
                if (MyApplication.maxAdClicks > MyApplication.adClickCount) {
                    appOpenAd.show(currentActivity);
                }
                appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(AppOpenAdManager.this));
            }
        } else if (MyApplication.adType.equals("startapp")) {
            if (isShowingAd || startCount == 0 || isAdPaused || !isAdAvailable() || isLoadingAd) {
                startCount++;
                Log.d("AppOpenManager", "Can not show ad.");
                loadAd();
            } else {
                // The StartApp path checks no click limit and reports the display result to an
                // AppOpenDisplayListener bound to this manager.
                startAppAd.showAd(new AppOpenDisplayListener(AppOpenAdManager.this));
            }
        }
        Log.d("AppOpenManager", "onStart Gaessss");
    }


}
