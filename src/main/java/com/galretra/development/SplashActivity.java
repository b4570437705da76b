/*
 * Runs the launch screen that stands between app start and MainActivity, showing a percentage in
 * loadingText while configuration, consent and ads are prepared. onCreate polls every 500 ms for
 * MyApplication.configLoaded and then starts a Firebase Remote Config fetch, handing the result to
 * RemoteConfigCompleteListener; the consent and ad steps are entered through the static
 * requestConsentUpdate and startAdFlow. startAdFlow picks the AdMob or StartApp path from
 * MyApplication.adType, and loadNativeAd and startMainCountdown move the shared progressValue up
 * to 100. The flags splashTimerDone, adFlowDone and waitingForAd decide, when the last countdown
 * ends, whether MainActivity is launched.
 */
package com.galretra.development;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.NoYouFall.things.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.h7_2;
import com.google.android.gms.internal.ads.i7_2;
import com.google.android.gms.internal.ads.o5_2;
import com.google.android.gms.internal.ads.ua;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener;
import com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadSuccessListener;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.StartAppAd;

import org.json.JSONException;
import org.json.JSONObject;

import p3.do_;
import p3.hg;
import p3.ht;
import p3.jg;
import p3.pf;
import p3.qo0;
import p3.xf;
import p3.yc0;

import app.ads.SplashAdLoadCallback;
import app.ads.InterstitialCountdownTimer;
import app.ads.SplashStartAppFailListener;
import app.ads.SplashLoadingTimer;
import app.ads.RemoteConfigCompleteListener;
import app.ads.SplashConsentListener;
import app.ads.ConsentLoadFailListener;
import app.ads.SplashInterstitialLoadListener;
import app.ads.SplashProgressRunnable;
import app.ads.LegacyInterstitialLoadCallback;
import app.ads.NativeAdLoader;
import app.ads.NativeAdRetryListener;
import app.ads.NativeAdLoadedListener;
import app.ads.NativeAdStartAppListener;
import app.ads.MixedItem;

import t3.a1_2;
import t3.c1_2;
import t3.i0_2;
import t3.k0_2;
import t3.m_2;
import t3.o_2;
import t3.p_2;
import t3.q_2;
import t3.s_2;
import t3.u_2;
import t3.w0_2;
import t3.z0_2;

/**
 * Extends MainActivity, so adView, displayItems and adItems come from that class; adItems is also
 * reached statically as SplashActivity.adItems, so it is one list shared across instances.
 */
public class SplashActivity extends MainActivity {

    /**
     * Built in onCreate with the display rotation stored under the "ROTATION" extra, and launched
     * only from startMainCountdown's onFinish.
     */
    public Intent mainIntent;
    public static final int defaultIndex = 0;
    public ImageView noInternetIcon;

    public StartAppAd startAppAd;

    /**
     * Set to true only when the final countdown finishes; adFlowDone and waitingForAd are read at
     * that moment to choose whether to launch MainActivity.
     */
    public boolean splashTimerDone = false;
    public boolean adFlowDone = false;
    public boolean waitingForAd = false;

    public ProgressBar progressBar;
    public TextView loadingText;

//    ===== Consent Form ====
    public ConsentInformation consentInformation;

    /**
     * Percentage shown in loadingText, shared by every timer: loadNativeAd's timer caps it at 97,
     * and only startMainCountdown takes it to 100.
     */
    public long progressValue = 0;

    /**
     * Used only below API 21, where a SplashProgressRunnable is posted 250 ms after the ad flow
     * starts.
     */
    public Handler timeoutHandler;
    public Runnable timeoutRunnable;

    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that builds the activity.
     */
    public Handler delayHandler = new Handler();

    // ==== INTERSTITIAL LOGIC ====
    public CountDownTimer adTimeoutTimer = null;
    public CountDownTimer progressTimer = null;
    public boolean startedFlag = false;
    public InterstitialAd interstitialAd;

    public boolean adFlag;
    public boolean pendingStart = false;

    public CountDownTimer loadingTimer;
    /**
     * Guards the remote-config fetch so it starts at most once, even if another tick of
     * loadingTimer arrives before the cancel takes effect.
     */
    public boolean remoteConfigFetched;

    public AdRequest adRequest;
    public CountDownTimer startAppTimer;
    public CountDownTimer mainCountdown;

    public AppOpenAd.AppOpenAdLoadCallback adLoadCallback;
    public boolean startAppExpired;

    /**
     * Builds consent parameters with the under-age flag off, stores the resulting consent
     * information on the activity, and queues the update on the helper's executor. The method
     * returns before the update finishes; the outcome reaches SplashConsentListener or
     * ConsentLoadFailListener. showConsentForm reads consentInformation, so this must run first.
     */
    public static void requestConsentUpdate(SplashActivity activity) {
        ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
        paramsBuilder.tagForUnderAgeOfConsent = false;
        ConsentRequestParameters params = new ConsentRequestParameters(paramsBuilder, null);
        z0_2 consentInfo = i0_2.a(activity).b();
        activity.consentInformation = consentInfo;
        SplashConsentListener successListener = new SplashConsentListener(activity);
        ConsentLoadFailListener failListener = new ConsentLoadFailListener(activity);
        c1_2 consentHelper = consentInfo.b;
        consentHelper.c.execute(new ht(consentHelper, activity, params, successListener, failListener));
    }

    /**
     * Without a network the asset list is built at once with no usable interstitial (state false)
     * and the final countdown starts. With a network, only the "admob" and "startapp" values of
     * adType do anything; any other value loads no ad and starts no timer here.
     */
    public static void startAdFlow(SplashActivity activity) {
        if (activity.isNetworkAvailable()) {
            if (MyApplication.adType.equals("admob")) {
                // Listener for AdMob App Open
                activity.adLoadCallback = new SplashInterstitialLoadListener(activity);
                AppOpenAd.load(
                        activity,
                        MyApplication.openAppAdId,
                        new AdRequest(new AdRequest.Builder()),
                        1,
                        activity.adLoadCallback
                );

                // Load interstitial ads
                activity.adRequest = new AdRequest(new AdRequest.Builder());
                // Below API 21 the progress runnable and LegacyInterstitialLoadCallback are used;
                // newer versions use SplashAdLoadCallback and the timeout timer.
                if (Build.VERSION.SDK_INT < 21) {
                    activity.timeoutHandler = new Handler();
                    activity.timeoutRunnable = new SplashProgressRunnable(activity);
                    activity.timeoutHandler.postDelayed(activity.timeoutRunnable, 250);

                    InterstitialAd.load(
                            activity, MyApplication.interstitialHomeId, activity.adRequest,
                            new LegacyInterstitialLoadCallback(activity)
                    );
                } else {
                    InterstitialAd.load(
                            activity,
                            MyApplication.interstitialHomeId,
                            activity.adRequest,
                            new SplashAdLoadCallback(activity)
                    );

                    // InterstitialAd.load reports through its callback later, so this test sees
                    // the field as it was before this load. When it is null, the 10 s timeout
                    // timer starts; otherwise the asset list is built with the held ad and native
                    // ads are requested straight away.
                    if (activity.interstitialAd == null) {
                        activity.adTimeoutTimer = new InterstitialCountdownTimer(
                                activity, 10000, 200
                        ).start();
                    } else {
                        System.out.println("INTERS null");
                        activity.loadAssetList(activity.interstitialAd, true);
                        activity.loadNativeAd();
                    }
                }
            } else if (MyApplication.adType.equals("startapp")) {
                // StartApp path: the ad load reports failure through SplashStartAppFailListener,
                // while SplashLoadingTimer runs for 5000 ms with 100 ms ticks.
                activity.startAppAd = new StartAppAd(activity);
                activity.startAppAd.loadAd(new SplashStartAppFailListener(activity));

                // Start timer
                activity.startAppTimer = new SplashLoadingTimer(activity, 5000, 100, 5000).start();
            }
        } else {
            // No network available
            activity.loadAssetList(activity.interstitialAd, false);
            activity.startMainCountdown();
        }
    }

    /**
     * Starts native-ad loading for the current ad network and a progress timer that ends in
     * startMainCountdown. On API 21+ the timer hands over as soon as nativeAdLoader.nativeReady
     * turns true; otherwise it runs to its end.
     */
    public final void loadNativeAd() {
        NativeAdLoader nativeAdLoader = new NativeAdLoader(getBaseContext(), adView);

        if (MyApplication.adType.equals("admob")) {
            // Bidding mode builds its own AdLoader here and clears the shared adItems first, so
            // ads from an earlier load are not mixed in again.
            if (MyApplication.biddingForNative) {
                // Clear existing ads
                if (adItems != null && adItems.size() > 0) {
                    adItems.clear();
                }

                Preconditions.checkNotNull(
                        nativeAdLoader.context, "context cannot be null"
                );
                yc0 adManagerBuilder = jg.f.b;
                ua nativeAdOptions = new ua();

                o5_2 adLoaderBuilder = (o5_2)
                        new hg(adManagerBuilder, nativeAdLoader.context, MyApplication.nativeAdId, nativeAdOptions)
                                .d(nativeAdLoader.context, false);

                // Each registration has its own try, so a RemoteException while adding the
                // loaded-ad listener still lets the retry listener be set.
                try {
                    adLoaderBuilder.M3(new do_(new NativeAdLoadedListener(nativeAdLoader)));
                } catch (RemoteException remoteException) {
                    d.b_2.n("Failed to add google native ad listener", remoteException);
                }

                try {
                    adLoaderBuilder.c1(new pf(new NativeAdRetryListener(nativeAdLoader)));
                } catch (RemoteException remoteException) {
                    d.b_2.n("Failed to set AdListener.", remoteException);
                }

                AdLoader adLoader;
                try {
                    // Both branches assign adLoader, so nativeAdLoader.adLoader is always set
                    // before requestNextAd, even when building the real loader fails.
                    adLoader = new AdLoader(nativeAdLoader.context, adLoaderBuilder.c(), xf.a);
                } catch (RemoteException remoteException) {
                    d.b_2.k("Failed to build AdLoader.", remoteException);
                    i7_2 frameLayout = new i7_2();
                    adLoader = new AdLoader(nativeAdLoader.context, new h7_2(frameLayout), xf.a);
                }
                nativeAdLoader.adLoader = adLoader;
                nativeAdLoader.requestNextAd();

            } else {
                // Non-bidding mode
                nativeAdLoader.loadNativeAd(true);
            }

        } else if (MyApplication.adType.equals("startapp")) {
            // Asks StartApp for nativeAdLoader.maxAds native ads with bitmaps downloaded
            // automatically; NativeAdStartAppListener receives the result.
            nativeAdLoader.startAppNativeAd = new StartAppNativeAd(nativeAdLoader.context);

            NativeAdPreferences nativeAdPrefs = new NativeAdPreferences()
                    .setAdsNumber(nativeAdLoader.maxAds)
                    .setAutoBitmapDownload(true)
                    .setPrimaryImageSize(2);

            NativeAdStartAppListener startAppListener = new NativeAdStartAppListener(nativeAdLoader);

            nativeAdLoader.startAppNativeAd.loadAd(nativeAdPrefs, startAppListener);
        }

        // ==== Progress timer for the rest of the time
        final long totalMs = Build.VERSION.SDK_INT >= 21 ? 10000 : 6800;

        progressTimer = new CountDownTimer(totalMs, 200) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Progress starts at 50 and gains 1 per 200 ms: 2000 ms elapsed gives 60. On the
                // 10000 ms timer it would reach 97 at 9400 ms, hence the cap. On the 6800 ms timer
                // it stops near 84.
                long elapsed = totalMs - millisUntilFinished;
                progressValue = elapsed / 200 + 50;

                if (progressValue > 97) progressValue = 97;
                loadingText.setText(String.valueOf(progressValue));

                // Check if ad finished loading
                if (nativeAdLoader.nativeReady) {
                    // ==== Start countdown while ads dilihat
                    if (Build.VERSION.SDK_INT >= 21) {
                        startMainCountdown();
                        progressValue = 97;
                        loadingText.setText("97");
                        progressTimer.cancel();
                    } // else, pakai countDownTimer for Pre-Lollipop
                }
            }

            // On timeout the loader is marked cancelled before any ads are mixed in, and the
            // display jumps to 97 as the final countdown begins.
            @Override
            public void onFinish() {
                // Mark as cancelled (timeout)
                nativeAdLoader.cancelled = true;

                // Call mixAdsIntoList() to mix ads if there are any loaded
                if (SplashActivity.adItems != null) {
                    nativeAdLoader.mixAdsIntoList();
                }

                // Start splash countdown
                startMainCountdown();

                progressValue = 97;
                loadingText.setText("97");
            }
        };
        progressTimer.start();
    }

    /**
     * Loads the consent form into a WebView and, once it is loaded, either shows it or continues
     * to startAdFlow. Dismissing the form calls this method again, so the flow stays on consent
     * until the stored status is no longer 2 or loading fails.
     */
    public void showConsentForm() {
        OnConsentFormLoadSuccessListener consentSuccessListener = new OnConsentFormLoadSuccessListener() {
            @Override
            public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                System.out.println("LOAD KONSEN " + consentForm);

                // Stored consent status 2 = consent required
                if (((z0_2) consentInformation).a.a.getInt("consent_status", 0) == 2) {
                    // User wajib memberikan izin, tampilkan form
                    ConsentForm.OnConsentFormDismissedListener dismissListener = new ConsentForm.OnConsentFormDismissedListener() {
                        @Override
                        public void onConsentFormDismissed(FormError formError) {
                            showConsentForm();
                        }
                    };
                    m_2 form = (m_2) consentForm;
                    Handler mainHandler = k0_2.a;
                    // Showing the dialog touches views, so a call from any other thread throws
                    // IllegalStateException instead of continuing.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        throw new IllegalStateException("Method must be call on main thread.");
                    }
                    // The compare-and-set lets each form instance be shown at most once; if it was
                    // already shown, a fresh form is built by calling showConsentForm again.
                    if (!form.h.compareAndSet(false, true)) {
                        new a1_2(3, "ConsentForm#show can only be invoked once.").a();
                        showConsentForm();
                    } else {
                        p_2 lifecycleCallbacks = new p_2(form, SplashActivity.this);
                        form.a.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                        form.k.set(lifecycleCallbacks);
                        form.b.a = SplashActivity.this;
                        // Full-screen translucent dialog; setCancelable(false) keeps the back key
                        // from closing it, so leaving it goes through the dismiss listener.
                        Dialog dialog = new Dialog(SplashActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
                        dialog.setContentView(form.g);
                        dialog.setCancelable(false);
                        Window window = dialog.getWindow();
                        if (window == null) {
                            new a1_2(3, "Activity with null windows is passed in.").a();
                            showConsentForm();
                        } else {
                            // -1 is MATCH_PARENT for both sizes, and ColorDrawable(0) is fully
                            // transparent, so the WebView content fills the screen.
                            window.setLayout(-1, -1);
                            window.setBackgroundDrawable(new ColorDrawable(0));
                            // The dismiss listener is stored before dialog.show(), so a dismissal
                            // can never happen before it is in place.
                            form.j.set(dismissListener);
                            dialog.show();
                            form.f = dialog;
                        }
                    }
                } else {
                    // Status User sudah oke, lanjut ke StartApp/AdMob
                    startAdFlow(SplashActivity.this);
                }
            }
        };

        // Handler Gagal Load
        OnConsentFormLoadFailureListener consentLoadFailListener = new OnConsentFormLoadFailureListener() {
            // A load failure still continues to startAdFlow, so the splash does not stall on
            // consent.
            @Override
            public void onConsentFormLoadFailure(FormError formError) {
                System.out.println("LOAD KONSEN FAIL " + formError);
                startAdFlow(SplashActivity.this);
            }
        };

        // ==== LOAD CONSENT FORM MANUAL ====
        q_2 consentFormHelper = i0_2.a(this).c();

        // Must run on the main thread
        Handler handler = k0_2.a;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }

        // Berdasarkan data konsen yang tersedia, bangun form
        s_2 formData = consentFormHelper.b.get();
        // Without stored form data nothing can be built; the failure listener is called directly,
        // which also continues to startAdFlow.
        if (formData == null) {
            consentLoadFailListener.onConsentFormLoadFailure(new a1_2(3, "No available form can be built.").a());
        } else {
            // Jika berhasil, bangun form
            m_2 webForm = (m_2) ((w0_2) consentFormHelper.a.zza().a(formData).zza().c).zza();

            // Get the configured WebView
            u_2 webView = webForm.e.zza();
            // The WebView is transparent and has JavaScript enabled, and the form keeps a
            // reference to it in g for the dialog set up on success.
            webForm.g = webView;
            webView.setBackgroundColor(0);

            webView.getSettings().setJavaScriptEnabled(true);
            t3.v_2 webViewClient = new t3.v_2(webView, null);
            webView.setWebViewClient(webViewClient);

            // The success and failure listeners are stored on the form before the page loads, so
            // the load result has somewhere to go. A task built from the form is then posted to
            // run 10 s later.
            o_2 options = new o_2(consentSuccessListener, consentLoadFailListener, null);
            webForm.i.set(options);
            s_2 baseData = webForm.d;
            webView.loadDataWithBaseURL(baseData.a, baseData.b, "text/html", "UTF-8", null);
            k0_2.a.postDelayed(new qo0(webForm), 10000);
        }
    }

    /**
     * Returns true when the system reports any active network, without checking that it is
     * connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null;
    }

    /**
     * Static wrapper so the static startAdFlow-style helpers and the anonymous timers can reach
     * the private check.
     */
    public static boolean isConnected(SplashActivity splashActivity) {
        return splashActivity.isNetworkAvailable();
    }

    /**
     * Runs the final 2500 ms before MainActivity; each call creates a new timer and replaces
     * mainCountdown.
     */
    public void startMainCountdown() {
        // Cek apakah ada koneksi?
        long countdownMs = 2500;
        // The tick interval is fixed at start, but onTick checks the network again on every tick
        // to choose the formula.
        int baseInterval = isNetworkAvailable() ? 800 : 24;

        mainCountdown = new CountDownTimer(countdownMs, baseInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!isConnected(SplashActivity.this)) {
                    // Offline: 1 plus one point per 24 ms, so 240 ms elapsed shows 11 and 100 is
                    // reached at 2376 ms. Online: 97 plus one point per 800 ms, so ticks near 0,
                    // 800, 1600 and 2400 ms show 97, 98, 99 and then "^_^".
                    progressValue = 1 + ((countdownMs - millisUntilFinished) / 24);
                } else {
                    progressValue = 97 + ((countdownMs - millisUntilFinished) / 800);
                }

                if (progressValue >= 100) {
                    progressValue = 100;
                    loadingText.setText("^_^");
                } else {
                    loadingText.setText(String.valueOf(progressValue));
                }
            }

            @Override
            public void onFinish() {
                progressValue = 100;
                loadingText.setText("^_^");
                // Launches MainActivity when adFlowDone is false, or when adFlowDone and
                // waitingForAd are both true. When adFlowDone is true and waitingForAd is false,
                // nothing is launched here.
                splashTimerDone = true;
                if (adFlowDone) {
                    if (waitingForAd) {
                        delayHandler.removeCallbacks(null);
                        // Clears the pause set in onCreate before MainActivity starts.
                        AppOpenAdManager.isAdPaused = false;
                        startActivity(mainIntent);
                        finish();
                    }
                } else {
                    // Harus lanjut ke main kalau ad flow belum selesai
                    delayHandler.removeCallbacks(null);
                    AppOpenAdManager.isAdPaused = false;
                    startActivity(mainIntent);
                    finish();
                }
            }
        }.start();
    }
    // ========================

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Sets up a full-screen splash, pauses app-open ads, records the display rotation, and
        // then either polls for configuration or shows the offline message.
        super.onCreate(savedInstanceState);

        // ==== FULLSCREEN MODE ====
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        // Stays true while the splash is showing; only startMainCountdown's onFinish clears it.
        AppOpenAdManager.isAdPaused = true;

        // getDisplay() is used from API 30 (R) onward; older versions use the WindowManager
        // default display.
        Display defaultDisplay = Build.VERSION.SDK_INT < Build.VERSION_CODES.R ? getWindowManager()
                .getDefaultDisplay() : getDisplay();
        mainIntent = new Intent(this.getBaseContext(),
                MainActivity.class);

        mainIntent.putExtra("ROTATION", defaultDisplay.getRotation());

        RelativeLayout Background = (RelativeLayout)findViewById(R.id.RelativeLayout1);
        loadingText = (TextView)findViewById(R.id.loading_splash);
        progressBar = (ProgressBar)findViewById(R.id.progressBar1);
        noInternetIcon = (ImageView)findViewById(R.id.img_no_internet);
        loadingText.setText("%");

        if (isNetworkAvailable()) {
            // Polls up to 20 times over 10 s. Once MyApplication.configLoaded is true, Remote
            // Config is fetched with a one-hour minimum fetch interval, and the timer is cancelled
            // so its error message never appears. Without that flag in 10 s, onFinish tells the
            // user to restart.
            loadingTimer = new CountDownTimer(10000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (MyApplication.configLoaded && !remoteConfigFetched) {
                        remoteConfigFetched = true;

                        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
                        settingsBuilder.setMinimumFetchIntervalInSeconds(3600L);
                        FirebaseRemoteConfigSettings settings = settingsBuilder.build();
                        remoteConfig.setConfigSettingsAsync(settings);
                        remoteConfig.fetchAndActivate().addOnCompleteListener(new RemoteConfigCompleteListener(SplashActivity.this, remoteConfig));

                        // Nulling the field after cancel makes onDestroy skip this timer.
                        loadingTimer.cancel();
                        loadingTimer = null;
                    }
                }

                @Override
                public void onFinish() {
                    progressBar.setVisibility(View.GONE);
                    noInternetIcon.setVisibility(View.GONE);

                    loadingText.setTextSize(18.0f);
                    loadingText.setText("Loading data error\nPlease restart this app");
                }
            }.start();
        } else {
            // Offline, the splash shows only a message and no timer or ad flow starts.
            progressBar.setVisibility(View.GONE);
            noInternetIcon.setVisibility(View.VISIBLE);

            loadingText.setTextSize(18.0f);
            loadingText.setText("No Internet Connection");
        }
    }

    @Override
    public void onDestroy() {
        // Covers the five timer fields; any that were never started are still null and are
        // skipped.
        super.onDestroy();
        // A timer left running would still start the main screen or update this splash's views.
        for (CountDownTimer timer : new CountDownTimer[] {loadingTimer, adTimeoutTimer, progressTimer, startAppTimer, mainCountdown})
            if (timer != null) timer.cancel();
    }

    /**
     * Appends one MixedItem per entry of the config's "asset_list" to displayItems, after storing
     * the asset and thumbnail URLs on MyApplication. It does not clear the list first. A
     * JSONException stops at the bad entry: items already added stay, later entries are skipped,
     * and the error is logged.
     */
    public final void loadAssetList(InterstitialAd interstitial, boolean state) {
        System.out.println("INTERS CEK");
        try {
            MyApplication.cuteThingsUrl = MyApplication.configObject.getString("url_assets");
            MyApplication.cuteThingsMirrorUrl = MyApplication.configObject.getString("url_thumbnails");

            MyApplication.configList = MyApplication.configObject.getJSONArray("asset_list");

            for (int i = 0; i < MyApplication.configList.length(); i++) {
                JSONObject object = MyApplication.configList.getJSONObject(i);
                String name = object.getString("name");
                String photo = object.getString("photo");

                MixedItem mixedItem;
                if (MyApplication.adType.equals("startapp")) {
                    // An expired StartApp ad is dropped from the field itself, so every item and
                    // any later code see null, and the item's flag becomes false.
                    if (startAppExpired) startAppAd = null;
                    mixedItem = new MixedItem(name, photo, startAppAd, startAppAd != null);
                } else if (MyApplication.adType.equals("admob")) {
                    mixedItem = new MixedItem(name, photo, interstitial, state);
                } else {
                    mixedItem = new MixedItem(name, photo, interstitial, state);
                }

                displayItems.add(mixedItem);
            }

        } catch (JSONException e) {
            Log.e(MainActivity.class.getName(), "Unable to parse JSON file.", e);
        }
    }
}
