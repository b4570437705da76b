/*
 * Shows one image at a time from the shared list MainActivity.displayItems in a full-screen
 * zoomable view. Previous and next buttons step through that list, skip ad entries and wrap at
 * both ends. Depending on MyApplication.adType it also shows AdMob or StartApp banners and
 * interstitials. The button handlers, the countdown timers and the lifecycle methods share the
 * position, adCounter, adPending and timer fields. A timer field is non-null only while its
 * countdown is running, so onBackPressed and onDestroy cancel whatever is still pending.
 */
package com.galretra.development;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.NoYouFall.things.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import app.ads.ImageViewerAdMobBannerListener;
import app.ads.ImageViewerAdMobListener;
import app.ads.ImageViewerBannerListener;
import app.ads.ImageViewerStartAppListener;
import app.ads.MixedItem;

import java.util.List;

/**
 * The listener classes from app.ads each receive this activity instance in their constructors.
 */
public class ImageViewer extends AppCompatActivity {

    /**
     * URL of the image on screen. It is set from the IMAGE_URL extra in onCreate, replaced by
     * showImage, and passed to SetAsWallpaperActivity from the menu.
     */
    public String imageUrl;
    /**
     * Index into MainActivity.displayItems of the shown item. prev and next move it, and
     * removeBannerAds lowers it when entries before it are removed.
     */
    public int position;
    public ZoomableImageView imageView;
    public DisplayImageOptions displayOptions;
    public Context appContext;
    public static final int ZERO_INDEX = 0;
    public Button prevButton, nextButton;
    public ProgressBar progressBar;
    public Banner banner;
    public StartAppAd startAppAd;
    public LinearLayout adLayout;
    public FrameLayout adContainer;
    public AdView bannerView;
    public InterstitialAd interstitialAd;
    /**
     * Set once the banner request has been posted, so later ticks of bannerTimer do not post
     * another.
     */
    public boolean bannerLoaded = false;
    /**
     * Set by a successful interstitial load. startAdmobCountdown needs it before it will start a
     * countdown.
     */
    public boolean interstitialLoaded = false;
    /**
     * Set by a failed interstitial load. It makes startAdmobCountdown reset adCounter to 0 instead
     * of adding to it.
     */
    public boolean interstitialFailed = false;
    /**
     * Counts prev and next clicks made outside a countdown. Once it reaches
     * MyApplication.interstitialViewInterval, each click tries to start an ad countdown.
     */
    public int adCounter = 0;
    /**
     * Each timer field is cleared to null when its countdown ends or is cancelled. retryTimer
     * holds the latest scheduled ad reload.
     */
    public CountDownTimer bannerTimer, admobCountdown, startAppCountdown, retryTimer;
    public int lastIndex = 0;
    /**
     * Assigned in startAdmobCountdown before admobCountdown is created, so it is set whenever
     * admobCountdown is non-null.
     */
    public Toast toast;
    public String countdownMessage = "Ad will be shown in 5 seconds";
    /**
     * True from the start of an ad countdown until its onFinish. While it is true, clicks do not
     * raise adCounter and no second countdown starts.
     */
    public boolean adPending = false;
    /**
     * Left false here, which lets every tick of the AdMob countdown show the remaining seconds.
     */
    public boolean toastHidden;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar, so the image uses the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.image_viewer);

        // toolbar pake bawaan androidx
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_view);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Captured here and again when removeBannerAds shrinks the list. prev and next use it as
        // the upper bound of MainActivity.displayItems.
        lastIndex = MainActivity.displayItems.size()-1;

        progressBar = (ProgressBar) findViewById(R.id.loadImage);
        adLayout = (LinearLayout) findViewById(R.id.layoutAdViewer);
        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);

        // There are three cases: AdMob ads, StartApp ads, or any other value, which hides the ad
        // area.
        if(MyApplication.adType.equals("admob")) {

            // Ads are set up only while the click count is below MyApplication.maxAdClicks.
            // Otherwise the ad area is hidden at once.
            if(MyApplication.maxAdClicks > MyApplication.adClickCount) {

                // load the banner after the banner delay, the interstitial when the timer ends
                bannerTimer = new CountDownTimer(MyApplication.interstitialViewDelay, 1000) {
                    public void onTick(long millisUntilFinished) {
                        System.out.println("CEK TIMER ONTICK");

                        if(millisUntilFinished <= (MyApplication.interstitialViewDelay - MyApplication.bannerViewDelay) && !bannerLoaded) {
                            System.out.println("CEK TIMER ONTICK - LOAD BANNER");
                            // Posted to adContainer's message queue, so it runs later on the UI
                            // thread. The click limit is checked again at that point.
                            adContainer.post(new Runnable() {
                                @Override
                                public void run() {
                                    if(MyApplication.maxAdClicks > MyApplication.adClickCount) {
                                        ImageViewer.this.bannerView = new AdView(ImageViewer.this);
                                        bannerView.setAdUnitId(MyApplication.bannerViewId);
                                        adContainer.removeAllViews();
                                        adContainer.addView(bannerView);

                                        // Uses the activity's own display from API level R up, and
                                        // the window manager's default display below it.
                                        Display display = (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.R) ? getWindowManager().getDefaultDisplay() : getDisplay();
                                        DisplayMetrics displayMetrics = new DisplayMetrics();
                                        display.getMetrics(displayMetrics);
                                        float density = displayMetrics.density;
                                        // Falls back to the screen width while the container still
                                        // has zero width, then converts to dp. Example: 1080 px at
                                        // density 2.75 gives 392 dp.
                                        float adWidthPixels = adContainer.getWidth()==0 ? displayMetrics.widthPixels : adContainer.getWidth();
                                        int adWidth = (int)(adWidthPixels / density);
                                        // Asks for an adaptive banner height that suits this width
                                        // in the current orientation.
                                        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(ImageViewer.this, adWidth);
                                        bannerView.setAdSize(adSize);

                                        AdRequest.Builder builder = new AdRequest.Builder();
                                        AdRequest adRequest = new AdRequest(builder);
                                        bannerView.loadAd(adRequest);
                                        bannerView.setAdListener(new ImageViewerAdMobBannerListener(ImageViewer.this));
                                    } else {
                                        adLayout.setVisibility(View.GONE);
                                    }
                                }
                            });
                            // Set right after posting rather than inside the runnable, so a tick
                            // that comes before the runnable runs cannot post a second banner.
                            bannerLoaded = true;
                        }
                    }
                    public void onFinish() {
                        System.out.println("CEK TIMER FINISH");
                        // The interstitial is requested only once the whole delay has passed.
                        loadInterstitial();
                        bannerTimer.cancel();
                        // Clearing the field tells onBackPressed that nothing is left to cancel.
                        bannerTimer = null;
                    }
                }.start();
            } else {
                adLayout.setVisibility(View.GONE);
            }
        } else if(MyApplication.adType.equals("startapp")) {
            // For StartApp, the interstitial and the banner are both requested at once, with no
            // delay.
            loadStartAppAd();
            banner = new Banner(this, new ImageViewerBannerListener(this));
            banner.loadAd();
        } else {
            adLayout.setVisibility(View.GONE);
        }

        nextButton = (Button) findViewById(R.id.btnNext);
        prevButton = (Button) findViewById(R.id.btnPrev);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // Options for every image load: a placeholder drawable for an empty URI and another for a
        // failure, a view reset before each load, disk caching, no downscaling, EXIF orientation,
        // and a 50 ms fade-in.
        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        optionsBuilder.showImageForEmptyUri(R.drawable.ic_menu_camera);
        optionsBuilder.showImageOnFail(R.drawable.ic_menu_gallery);
        optionsBuilder.resetViewBeforeLoading(true);
        optionsBuilder.cacheOnDisk(true);
        optionsBuilder.imageScaleType(ImageScaleType.NONE);
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        if (config == null) {
            throw new IllegalArgumentException("bitmapConfig can't be null");
        }
        optionsBuilder.bitmapConfig(config);
        optionsBuilder.considerExifParams(true);
        optionsBuilder.displayer(new FadeInBitmapDisplayer(50));
        displayOptions = optionsBuilder.build();

        imageView = ((ZoomableImageView) findViewById(R.id.IMAGEID));
        // A tap on the image toggles the toolbar and both buttons together. The toolbar's current
        // visibility decides which way they all go.
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (toolbar.getVisibility() == View.VISIBLE) {
                    toolbar.setVisibility(View.GONE);
                    prevButton.setVisibility(View.GONE);
                    nextButton.setVisibility(View.GONE);
                } else {
                    toolbar.setVisibility(View.VISIBLE);
                    prevButton.setVisibility(View.VISIBLE);
                    nextButton.setVisibility(View.VISIBLE);
                }
            }
        });

        Intent intent = getIntent();
        final String[] mImageUrl = intent.getStringArrayExtra("ZOOM_IMAGE_URL");
        final String[] mImageCategory = intent.getStringArrayExtra("ZOOM_IMAGE_CATEGORY");
        final int mPosition = intent.getIntExtra("POSITION_ID", ZERO_INDEX);
        // Only IMAGE_URL and POSITION are taken from the extras. Without extras, imageUrl stays
        // null and position stays 0, so the loader shows the empty-URI drawable.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            imageUrl = null;
        } else {
            imageUrl = extras.getString("IMAGE_URL");
            position = extras.getInt("POSITION");
            extras.getInt("ITEM_PER_ADS");
        }
           // The loader is a process-wide singleton and must be initialised before displayImage is
           // called.
           ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
           // The progress bar is shown when loading starts and hidden when it completes. The final
           // null argument means no progress listener is used.
           ImageLoader.getInstance().displayImage(imageUrl, new ImageViewAware(imageView), displayOptions, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        progressBar.setVisibility(View.GONE);
                    }
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    }
                }, null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_wallpaper, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        /**
         * Opens SetAsWallpaperActivity with the current image
         * */
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.set_wallpaper:

                // Passes imageUrl, which showImage keeps current, so the wallpaper screen gets the
                // image on screen and not the one the viewer opened with.
                Intent setAsWallpaperIntent = new Intent(getApplicationContext(), SetAsWallpaperActivity.class);
                setAsWallpaperIntent.putExtra("IMAGE_URL", imageUrl);
                startActivity(setAsWallpaperIntent);

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, any running countdowns are cancelled so they cannot
        // show an ad or toasts once the viewer is closing.
        super.onBackPressed();
        System.out.println("CEK TOMBOL BACK");
        if(admobCountdown != null) {
            admobCountdown.cancel();
            admobCountdown = null;
            // Tells the user the pending interstitial will not appear. toast is non-null here
            // because it is assigned before admobCountdown is created.
            toast.setText("Ad canceled");
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
        if(bannerTimer != null) {
            System.out.println("CEK TOMBOL BACK CANCEL");
            bannerTimer.cancel();
            bannerTimer = null;
        }
        if(startAppCountdown != null) {
            startAppCountdown.cancel();
            startAppCountdown = null;
            System.out.println("CEK TOMBOL BACK NULL");
        }
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the banner. In AdMob mode it then calls removeBannerAds on every pause, which
        // acts only once the click limit is reached.
        if (bannerView != null) {
            bannerView.pause();
        }
        if(MyApplication.adType.equals("admob")) {
            removeBannerAds();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner and stops any pending reload, so no new ad request starts after the
        // activity is gone.
        if(bannerView != null)
            bannerView.destroy();
        if(retryTimer != null)
            retryTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerView != null) {
            bannerView.resume();
        }
    }

    /**
     * Previous button click: steps back over ad items, wrapping to the end of the list,
     * and counts the click towards the next interstitial.
     **/
    public void prev(View v) {
        // The index moves first and the range check comes after the ad handling. Until then,
        // position may be -1.
        position = position - 1;
        if(!adPending) {
            adCounter++;
        }
        // Reaching the interval only tries a countdown. The start methods decide whether an ad is
        // ready and whether one is already pending.
        if(adCounter >= MyApplication.interstitialViewInterval) {
            if(MyApplication.adType.equals("admob")) {
                if(MyApplication.maxAdClicks > MyApplication.adClickCount) {
                    startAdmobCountdown();
                }
            } else if(MyApplication.adType.equals("startapp")) {
                startStartAppCountdown();
            }
        }
        // A position of 0 passes this range test, so the else branch below runs only after
        // stepping below 0. An ad item (NativeAd or NativeAdDetails) is stepped over by one more
        // place.
        if(position <= lastIndex && position >= 0) {
            if(MainActivity.displayItems.get(position) instanceof NativeAd) {
                position--;
            } else if(MainActivity.displayItems.get(position) instanceof NativeAdDetails) {
                position--;
            }
        } else if(position <= 0) {
            if(MainActivity.displayItems.get(lastIndex) instanceof NativeAd) {
                position = lastIndex - 1;
            } else if(MainActivity.displayItems.get(lastIndex) instanceof NativeAdDetails) {
                position = lastIndex - 1;
            } else {
                position = lastIndex;
            }
        }
        showImage(position);
    }

    /**
     * Next button click: steps forward over ad items, wrapping to the start of the list,
     * and counts the click towards the next interstitial.
     **/
    public void next(View v) {
        // Same click counting as prev: a click during a countdown is not counted.
        position = position + 1;
        if(!adPending) {
            adCounter++;
        }
        if(adCounter >= MyApplication.interstitialViewInterval) {
            if(MyApplication.adType.equals("admob")) {
                if(MyApplication.maxAdClicks > MyApplication.adClickCount) {
                    startAdmobCountdown();
                }
            } else if(MyApplication.adType.equals("startapp")) {
                startStartAppCountdown();
            }

        }
        // If the new index holds an image, it is shown straight away. If it holds an ad, one more
        // step is taken, wrapping to 0 when that passes the end.
        if(position <= lastIndex) {
            if(MainActivity.displayItems.get(position) instanceof NativeAd) {
                position++;
            } else if(MainActivity.displayItems.get(position) instanceof NativeAdDetails) {
                position++;
            } else {
                showImage(position);
                return;
            }

            if(position > lastIndex) {
                // Example: with lastIndex 9 and position 8, the step gives 9. If entry 9 is an ad,
                // position becomes 10 and then wraps to 0.
                position = 0;
            }
        } else if(position > lastIndex) {
            position = 0;
        }
        showImage(position);
    }

    /**
     * Loads the image of the item at the given position of MainActivity's item list.
     *
     * @param position index of the item in the list
     */
    public void showImage(int position) {

        // The entry is cast to MixedItem, so callers must pass the index of an image entry. prev
        // and next step over the two ad types before calling this.
        String imageName = ((MixedItem)MainActivity.displayItems.get(position)).imageName;

        String mTempPhotoURL = null;

        Context context = appContext;
        List<Object> items = MainActivity.displayItems;

        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int width = metrics.widthPixels;

        appContext = context;

        int resID = getResources().getIdentifier(imageName, "drawable", getPackageName());
        // The image URL is imageName appended to MyApplication.cuteThingsUrl.
        mTempPhotoURL = MyApplication.cuteThingsUrl + imageName;

        ImageLoader.getInstance().displayImage(mTempPhotoURL, new ImageViewAware(imageView), displayOptions, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                progressBar.setVisibility(View.GONE);
            }
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                progressBar.setVisibility(View.VISIBLE);
            }
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }
        }, null);
        // Recorded as soon as the request starts, so the wallpaper menu uses this image even while
        // it is still loading.
        imageUrl = mTempPhotoURL;
    }

    public void loadInterstitial() {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        // On success the ad is stored and interstitialLoaded is set, which lets
        // startAdmobCountdown start a countdown.
        InterstitialAd.load(this, MyApplication.interstitialViewId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // retry after 45 seconds
                interstitialAd = null;
                interstitialFailed = true;
                // Each failure schedules its own reload 45 s later, so loading repeats until a
                // load succeeds or the viewer is destroyed.
                retryTimer = new CountDownTimer(45000, 1000) {
                    public void onTick(long millisUntilFinished) {

                    }
                    public void onFinish() {
                        loadInterstitial();
                    }
                }.start();
            }
            @Override
            public void onAdLoaded(Object loadedAd) {
                ImageViewer.this.interstitialAd = (InterstitialAd) loadedAd;
                interstitialLoaded = true;
            }
        });
    }
    public final void loadStartAppAd() {
        // Each call creates a new StartAppAd and replaces the field, so isReady in
        // startStartAppCountdown refers to the latest request.
        startAppAd = new StartAppAd(this);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {}

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                // Each failure schedules another load after 15 s, repeating until an ad is
                // received or the viewer is destroyed. Only the latest schedule is kept.
                if(retryTimer != null) retryTimer.cancel();
                retryTimer = new CountDownTimer(15000, 1000) {
                    public void onTick(long millisUntilFinished) {  }
                    public void onFinish() {
                        loadStartAppAd();
                    }
                }.start();
            }
        });
    }

    public void startAdmobCountdown() {

        // A new toast is made on each call, and the countdown ticks change this same toast's text.
        toast = Toast.makeText(this, countdownMessage, Toast.LENGTH_SHORT);

        // A countdown starts only when an interstitial is loaded and no other countdown is
        // running.
        if(interstitialLoaded == true && adPending == false) {
            adPending = true;
            // 5200 ms with a cast to int before the division by 1000 gives ticks near 5200, 4200,
            // 3200, 2200 and 1200 ms. These read 5, 4, 3, 2 and 1 seconds.
            admobCountdown = new CountDownTimer(5200, 1000) {
                public void onTick(long millisUntilFinished) {
                    if(toastHidden == false) {
                        toast.setText("Ad will be shown in " + (int) millisUntilFinished / 1000 + " seconds");
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.show();
                    }
                    if(millisUntilFinished <= 1000) {
                        Toast.makeText(ImageViewer.this, "Ad shown", Toast.LENGTH_LONG).show();
                    }
                }
                public void onFinish() {
                    // The ad is shown only if the click limit is still not reached when the
                    // countdown ends.
                    if(MyApplication.maxAdClicks > MyApplication.adClickCount) {
                        interstitialAd.show(ImageViewer.this);
                    }
                    interstitialAd.setFullScreenContentCallback(new ImageViewerAdMobListener(ImageViewer.this));
                    // Clearing adPending lets the next click count again and allows a later
                    // countdown.
                    adPending = false;
                    toast.cancel();
                    admobCountdown = null;
                }
            }.start();
        } else {
            // Nothing is loaded yet. After a failed load the count restarts from 0; otherwise it
            // grows by one more, and the next click tries again.
            if(interstitialFailed == true) {
                adCounter = 0;
            } else {
                adCounter++;
            }
        }
    }

    public void startStartAppCountdown() {
        // Same flow as the AdMob countdown, running 5250 ms with a new long toast on each tick.
        if(startAppAd.isReady() && adPending == false) {
            adPending = true;
            startAppCountdown = new CountDownTimer(5250, 1000) {
                public void onTick(long millisUntilFinished) {
                    Toast.makeText(ImageViewer.this, "Ad will be shown in " + (int) millisUntilFinished / 1000 + " seconds", Toast.LENGTH_LONG).show();
                }
                public void onFinish() {
                    Toast.makeText(ImageViewer.this, "Ad shown", Toast.LENGTH_LONG).show();
                    startAppAd.showAd(new ImageViewerStartAppListener(ImageViewer.this));
                    adPending = false;
                    startAppCountdown.cancel();
                    startAppCountdown = null;
                }
            }.start();
        } else if(!startAppAd.isReady()) {
            adCounter = 0;
            loadStartAppAd();
        }
    }
    public void removeBannerAds() {

        // Does nothing until the click count reaches maxAdClicks. After that, the NativeAd entries
        // are removed from the shared list and the ad area is hidden.
        if(MyApplication.maxAdClicks <= MyApplication.adClickCount) {
            if(MainActivity.displayItems != null) {
                // remove banner from list
                // Stepping i back rechecks the slot the next item shifted into, and the shown
                // item keeps its place when an entry before it leaves.
                for (int i=0; i<MainActivity.displayItems.size(); i++){
                    if(MainActivity.displayItems.get(i) instanceof NativeAd) {
                        MainActivity.displayItems.remove(i);
                        // Example: with entries image, NativeAd, image and position 2, removing
                        // index 1 moves position to 1, which is still the same image.
                        if(i < position) position--;
                        i--;
                    }
                }
                // Updated so the bounds in prev and next match the shorter list.
                lastIndex = MainActivity.displayItems.size()-1;
            }

            if(adContainer != null) {
                // Destroyed here, as onDestroy no longer reaches it once the field is cleared.
                if(bannerView != null) bannerView.destroy();
                bannerView = null;
                adContainer.removeAllViews();
            }
            // Once the limit is reached, no banner area is shown, whether or not the list was
            // present.
            adLayout.setVisibility(View.GONE);
        }
    }
}
