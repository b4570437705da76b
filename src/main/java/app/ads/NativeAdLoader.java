/*
 * Loads the banner and native ads for the main screen and places native ads into
 * MainActivity.displayItems, the list the grid shows. loadNativeAd asks AdMob for a batch of up to
 * maxAds native ads. Each ad is queued in MainActivity.adItems, and once the loader reports
 * nothing pending, mixAdsIntoList spreads the queue through the list and the grid is refreshed.
 * StartApp ads take a separate path through nativeAds and insertNativeAds, and requestNextAd with
 * the listener classes supports a one-at-a-time chain counted by loadedCount. nativeReady turns
 * true after any mixing pass, even an empty one.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.h7_2;
import com.google.android.gms.internal.ads.i7_2;
import com.google.android.gms.internal.ads.o5_2;
import com.google.android.gms.internal.ads.ua;
import com.galretra.development.MainActivity;
import com.galretra.development.MyApplication;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;

import java.util.ArrayList;
import java.util.List;

import p3.do_;
import p3.hg;
import p3.jg;
import p3.pf;
import p3.pg;
import p3.qg;
import p3.xf;
import p3.yc0;

public class NativeAdLoader {

    public Context context;
    public AdView adView;
    /**
     * Batch size, taken from MyApplication.nativeCount, capped at 5 and raised from 0 to 1 in the
     * constructor.
     */
    public int maxAds;
    public Boolean nativeReady = false;
    public AdLoader adLoader;
    /**
     * Counts ads that arrived or failed in the one-at-a-time chain; the chain stops when it
     * reaches maxAds.
     */
    public int loadedCount = 0;
    /**
     * Checked by the chain listeners; once it is true, they ignore further results.
     */
    public boolean cancelled = false;

    /**
     * StartApp ads waiting for insertNativeAds, which empties this list after placing them.
     */
    public List<NativeAdDetails> nativeAds;
    public StartAppNativeAd startAppNativeAd;

    public NativeAdLoader(Context context, AdView adView) {
        this.nativeAds = new ArrayList<>();
        this.context = context;
        this.adView = adView;
        // e.g. nativeCount 8 gives 5, 3 gives 3, and 0 gives 1 after the next line.
        this.maxAds = MyApplication.nativeCount > 5 ? 5 : MyApplication.nativeCount;
        if (this.maxAds == 0) this.maxAds = 1;
    }

    // Spreads the loaded AdMob native ads evenly through the display list
    public void mixAdsIntoList() {
        // With no queued ads, only nativeReady is set.
        if (MainActivity.adItems.size() > 0) {
            int ADS_INDEX = MainActivity.adItems.size();
            // The gap is (list size + ad count) / ad count, lowered by one when odd so it is
            // always even; e.g. 20 items and 3 ads give 23/3 = 7, so the period is 6.
            int period     = (MainActivity.displayItems.size() + ADS_INDEX) / MainActivity.adItems.size();
            if ((MainActivity.displayItems.size() + ADS_INDEX) / MainActivity.adItems.size() % 2 == 1)
                period = (MainActivity.displayItems.size() + ADS_INDEX) / MainActivity.adItems.size() - 1;

            int nextPos = period;
            for (int i = 0; i < MainActivity.adItems.size(); i++) {
                // A single ad goes near the middle: half the list size, minus one when that half
                // is odd; e.g. 14 items give 7, which is odd, so the ad goes at index 6.
                if (MainActivity.adItems.size() == 1) {
                    int pos = MainActivity.displayItems.size() / 2;
                    if (MainActivity.displayItems.size() / 2 % 2 == 0)
                        pos = MainActivity.displayItems.size() / 2;
                    else if (MainActivity.displayItems.size() / 2 % 2 == 1)
                        pos = MainActivity.displayItems.size() / 2 - 1;
                    MainActivity.displayItems.add(pos, MainActivity.adItems.get(0));
                } else {
                    // The inner loop only looks for index nextPos, so an ad whose nextPos is at or
                    // past the list's end is not inserted.
                    for (int j = 0; j < MainActivity.displayItems.size(); j++) {
                        if (j == nextPos) {
                            MainActivity.displayItems.add(j, MainActivity.adItems.get(i));
                            nextPos += period;
                            // Because period is even, each step is even and is cut by one, so ads
                            // sit period - 1 apart; with period 6 they land at 6, 11 and 16.
                            if ((nextPos - j) % 2 == 0) nextPos--;
                            // One place per ad; the next ad goes to the next place.
                            break;
                        }
                    }
                }
            }
        }
        // Set on every call, including when the queue was empty.
        nativeReady = true;
    }

    // Spreads the loaded StartApp native ads evenly through the display list
    public void insertNativeAds() {
        System.out.println(maxAds + " ; JUMLAH_NATIVE ; " + nativeAds.size());
        // Uses the same spacing rule as mixAdsIntoList, applied to the StartApp queue; the worked
        // numbers there hold here too.
        if (nativeAds.size() > 0) {
            int ADS_INDEX = nativeAds.size();
            int period     = (MainActivity.displayItems.size() + ADS_INDEX) / nativeAds.size();
            if ((MainActivity.displayItems.size() + ADS_INDEX) / nativeAds.size() % 2 == 1)
                period = (MainActivity.displayItems.size() + ADS_INDEX) / nativeAds.size() - 1;

            int nextPos = period;
            for (int i = 0; i < nativeAds.size(); i++) {
                if (nativeAds.size() == 1) {
                    int pos = MainActivity.displayItems.size() / 2;
                    if (MainActivity.displayItems.size() / 2 % 2 == 0)
                        pos = MainActivity.displayItems.size() / 2;
                    else if (MainActivity.displayItems.size() / 2 % 2 == 1)
                        pos = MainActivity.displayItems.size() / 2 - 1;
                    MainActivity.displayItems.add(pos, nativeAds.get(0));
                } else {
                    for (int j = 0; j < MainActivity.displayItems.size(); j++) {
                        if (j == nextPos) {
                            MainActivity.displayItems.add(j, nativeAds.get(i));
                            nextPos += period;
                            if ((nextPos - j) % 2 == 0) nextPos--;
                            break;
                        }
                    }
                }
            }
        }
        // Unlike adItems in mixAdsIntoList, this queue is emptied after placement, so a later call
        // does not insert the same ads again.
        nativeAds.clear();
        nativeReady = true;
    }

    /**
     * Puts adView in the home container, sizes it as an anchored adaptive banner matching the
     * container width in dp, and loads it. A failed load hides the home ad layout, and a click
     * counts toward the click limit.
     */
    public void loadBannerAd() {
        adView.setAdUnitId(MyApplication.bannerHomeId);
        if (MainActivity.adViewContainer != null) {
            MainActivity.adViewContainer.removeAllViews();
            MainActivity.adViewContainer.addView(adView);
        }
        Display display = MainActivity.display;
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density    = outMetrics.density;
        float adWidthPx  = MainActivity.adViewContainer == null ? 0 : MainActivity.adViewContainer.getWidth();
        // Without a container, or with one not laid out yet (it reports 0), the screen width is
        // used instead.
        if (adWidthPx == 0) adWidthPx = outMetrics.widthPixels;
        // Converts pixels to dp: e.g. 1080 px at density 2.75 gives 392.
        int adWidth  = (int)(adWidthPx / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.context, adWidth);
        adView.setAdSize(adSize);

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest        = new AdRequest(adRequestBuilder);
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                MainActivity.adHomeLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked() {
                MyApplication.adClickCount++;
                MainActivity.hideAds();
            }
        });
    }

    /**
     * Builds an AdLoader for MyApplication.nativeAdId and requests maxAds native ads in a single
     * call.
     */
    public void loadNativeAd(boolean destroySelfOnFail) {
        // Unless destroySelfOnFail is set, earlier entries of the type the listener below adds are
        // removed first, from the list and from the queue that is mixed back into it, so the new
        // batch replaces them.
        if (!destroySelfOnFail && MainActivity.displayItems.size() > 0) {
            MainActivity.adItems.clear();
            for (int i = 0; i < MainActivity.displayItems.size(); i++) {
                if (MainActivity.displayItems.get(i) instanceof NativeAd) {
                    // Stepping back rechecks the slot that a neighbouring ad shifted into.
                    MainActivity.displayItems.remove(i--);
                }
            }
        }

        Context context = this.context;
        String nativeUnitId = MyApplication.nativeAdId;
        // Throws at once if this loader was built without a context.
        Preconditions.checkNotNull(context, "context cannot be null");
        yc0 client = jg.f.b;
        ua adapter = new ua();
        hg loaderTask = new hg(client, context, nativeUnitId, adapter);
        o5_2 loaderBuilder = (o5_2) loaderTask.d(context, false);

        NativeAd.OnNativeAdLoadedListener listener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                MainActivity.adItems.add(nativeAd);
                AdLoader loader = NativeAdLoader.this.adLoader;
                boolean loading;
                try {
                    loading = loader.c.h();
                } catch (RemoteException e) {
                    d.b_2.n("Failed to check if ad is loading.", e);
                    // Treating an error as finished means the ads queued so far are mixed in
                    // rather than left waiting.
                    loading = false;
                }
                // Mix the ads in once the whole batch has arrived
                if (!loading) {
                    mixAdsIntoList();
                    // The grid shares displayItems and is built before the batch arrives.
                    MainActivity.recyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        };
        try {
            loaderBuilder.M3(new do_(listener));
        } catch (RemoteException e) {
            d.b_2.n("Failed to add google native ad listener", e);
        }

        AdListener failListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("MainActivity", "The previous native ad failed to load. Attempting to load another.");
                // A failed load still mixes in whatever is already queued and refreshes the grid,
                // so ads that arrived earlier in the batch are still shown.
                mixAdsIntoList();
                MainActivity.recyclerView.getAdapter().notifyDataSetChanged();
            }
        };
        try {
            loaderBuilder.c1(new pf(failListener));
        } catch (RemoteException e) {
            d.b_2.n("Failed to set AdListener.", e);
        }

        AdLoader adLoader;
        try {
            // The catch below still builds an AdLoader, so this.adLoader is set on both paths.
            adLoader = new AdLoader(context, loaderBuilder.c(), xf.a);
        } catch (RemoteException e) {
            d.b_2.k("Failed to build AdLoader.", e);
            i7_2 placeholder = new i7_2();
            h7_2 fallbackLoader = new h7_2(placeholder);
            adLoader = new AdLoader(context, fallbackLoader, xf.a);
        }
        // Read by the loaded listener above to decide when the batch is complete, and by
        // requestNextAd.
        this.adLoader = adLoader;

        pg adBuilder = new pg();
        adBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        qg adRequest = new qg(adBuilder);

        // The whole batch is asked for at once, unlike the one-at-a-time chain in requestNextAd.
        int count = this.maxAds;
        try {
            adLoader.c.z3(adLoader.a.a(adLoader.b, adRequest), count);
        } catch (RemoteException e) {
            d.b_2.k("Failed to load ads.", e);
        }
    }

    // Requests a single further native ad with the Facebook mediation extras
    public final void requestNextAd() {
        w1.a_2.a = false;
        Bundle bundle = new Bundle();
        bundle.putBoolean("native_banner", w1.a_2.a);

        pg b = new pg();
        b.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        b.b.putBundle(FacebookAdapter.class.getName(), bundle);
        if (FacebookAdapter.class.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
            b.d.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
        qg adRequest = new qg(b);
        AdLoader adLoader = this.adLoader;
        try {
            // Uses the loader built by loadNativeAd, so that method must have run first.
            adLoader.c.T(adLoader.a.a(adLoader.b, adRequest));
        } catch (RemoteException e) {
            d.b_2.k("Failed to load ad.", e);
        }
    }
}
