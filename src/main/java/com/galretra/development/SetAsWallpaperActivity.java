/*
 * Lets the user crop an image whose URL arrives in the launching intent, then save it as a PNG
 * under the public Pictures folder, share it, pass it to another app's "set as" chooser, or apply
 * it directly as the device wallpaper. onCreate checks storage permission, preloads an
 * interstitial from whichever network MyApplication.adType names, and loads the image into the
 * crop view through Universal Image Loader. Menu actions go through checkStoragePermission and
 * saveCroppedImage, while the wallpaper path runs SetWallpaperTask, which crops in the background
 * and closes the activity once any ad is done. Ad state is shared through static fields of
 * MyApplication, AppOpenAdManager and MainActivity, and failedAdCount limits reload attempts
 * across all of these paths.
 */
package com.galretra.development;

import android.Manifest;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.NoYouFall.things.R;
import com.edmodo.cropper.CropImageView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SetAsWallpaperActivity extends AppCompatActivity {

    public Toolbar toolbar;

    /**
     * Read from the "IMAGE_URL" extra in onCreate and checked again in saveCroppedImage, so it has
     * to be set before any menu action runs.
     */
    public String imageUrl;

    public CropImageView cropImageView;

    public DisplayImageOptions displayOptions;

    /**
     * Holds the last AdMob interstitial from loadAdmobAd and is reset to null when a load fails,
     * so the null checks below decide whether an AdMob ad can be shown.
     */
    public InterstitialAd interstitialAd;

    /**
     * Replaced by a new instance on every loadStartAppAd call, so isReady always refers to the
     * latest load.
     */
    public StartAppAd startAppAd;
    public static final int INITIAL_VALUE = 0;
    /**
     * One counter for both ad networks and for the save and wallpaper paths: each missing ad or
     * failed show adds one, and reloads start only while it is below 3. For example, at 2 one more
     * reload starts and the count becomes 3; after that, failures only increment it.
     */
    public int failedAdCount = 0;
    /**
     * Pending 15-second StartApp retry, kept so that a later failure or onDestroy can cancel it.
     */
    public CountDownTimer retryTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_set_as_wallpaper);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Save or Set Image As Wallpaper");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // PERMISSION_GRANTED is 0, so any other result starts a request with code 12345. The
        // request is asynchronous, so loading continues whatever the answer, and each menu action
        // checks again.
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck != 0) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 12345);
        }

        // Preloads the interstitial so it can be ready by the time the user saves or sets a
        // wallpaper; an adType that matches neither string loads no ad.
        if (MyApplication.adType.equals("admob")){
            loadAdmobAd();
        }else if (MyApplication.adType.equals("startapp")){
            loadStartAppAd();
        }

        // The launching intent must carry extras, because getExtras() returns null without them
        // and this call would then throw.
        imageUrl = getIntent().getExtras().getString("IMAGE_URL");

        cropImageView = findViewById(R.id.CropImageView);

        // No scaling on decode, 32-bit ARGB_8888 color, disk caching, EXIF orientation applied and
        // a 50 ms fade; the placeholders appear for an empty URI or a failed load.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageForEmptyUri(R.drawable.ic_menu_camera);
        builder.showImageOnFail(R.drawable.ic_menu_gallery);
        builder.resetViewBeforeLoading(true);
        builder.cacheOnDisk(true);
        builder.imageScaleType(ImageScaleType.NONE);
        Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
        if (bitmapConfig == null) {
            throw new IllegalArgumentException("bitmapConfig can't be null");
        }
        builder.bitmapConfig(bitmapConfig);
        builder.considerExifParams(true);
        builder.displayer(new FadeInBitmapDisplayer(50));

        displayOptions = builder.build();

        ImageLoader imageLoader = ImageLoader.getInstance();
        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(getApplicationContext());
        // The loader is configured here, before displayImage below checks its configuration;
        // reversing the order makes that call throw.
        imageLoader.init(config);


        ImageLoader imageLoader2 = ImageLoader.getInstance();
        String uri = imageUrl;
        DisplayImageOptions options = displayOptions;
        // Only completion is acted on: the decoded bitmap goes into the crop view, while a failed
        // or cancelled load leaves the view unchanged.
        ImageLoadingListener listener = new ImageLoadingListener() {
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }
            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                cropImageView.setImageBitmap(loadedImage);
            }
        };

        // Load the image at screen size
        DisplayMetrics metrics = getApplicationContext().getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        ImageSize targetSize = new ImageSize(width, height);
        // displayImage falls back to the configuration's options when options is null.
        imageLoader2.displayImage(uri, new NonViewAware(uri, targetSize, ViewScaleType.CROP), options, listener, null);

    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_set_wallpaper, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selection returns true below, including unknown ids, so the menu treats each one
        // as handled.
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.share_img){
            String capturedFileName = null;
            // Without permission, checkStoragePermission shows its dialog, requests access again
            // and returns false, so the share is skipped and the user has to tap again after
            // granting.
            if (checkStoragePermission()){
                try {
                    capturedFileName = saveCroppedImage();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // The chooser lets the user pick the target app; the PNG type matches what
                // saveCroppedImage writes.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/png");
                // The manifest's FileProvider hands the saved file to the receiving app.
                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(capturedFileName)));
                startActivity(Intent.createChooser(share, "Share Image"));
            }
        }else if (id == R.id.save_img){
            String capturedFileName = null;
            // Saving works like sharing; afterwards it shows an ad if one is ready, or otherwise
            // tries a reload within the failedAdCount limit.
            if (checkStoragePermission()){
                try{
                    capturedFileName = saveCroppedImage();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                Toast.makeText(this, "Image is saved in\n" + capturedFileName, Toast.LENGTH_LONG).show();
                // AdMob needs both a loaded ad and a click count still under maxAdClicks; at or
                // over the limit, nothing is shown and nothing is reloaded.
                if (interstitialAd != null && MyApplication.adType.equals("admob")){
                    // Show the ad only while the limit has not been reached
                    if (MyApplication.maxAdClicks > MyApplication.adClickCount) {
                        interstitialAd.show(this);
                    }
                }

                else if (startAppAd != null && MyApplication.adType.equals("startapp")){

                    // A StartApp ad that isn't ready counts as a failure, and a fresh load is
                    // started in its place.
                    if (startAppAd.isReady()){
                        startAppAd.showAd(new AdDisplayListener() {
                            @Override
                            public void adHidden(Ad ad) {
                                // isLoadingAd is true from display until hide, a state shared with
                                // AppOpenAdManager, and hiding loads the next ad for a later save.
                                AppOpenAdManager.isLoadingAd = false;
                                loadStartAppAd();
                            }

                            @Override
                            public void adDisplayed(Ad ad) {
                                AppOpenAdManager.isLoadingAd = true;
                            }

                            @Override
                            public void adClicked(Ad ad) {

                            }

                            @Override
                            public void adNotDisplayed(Ad ad) {
                                // Retry loading at most three times
                                if (3 > failedAdCount) {
                                    loadStartAppAd();
                                }
                                failedAdCount++;
                            }
                        });
                    }else {
                        if (3 > failedAdCount) {
                            loadStartAppAd();
                        }
                        failedAdCount++;
                    }

                }else {
                    // With no usable ad object from either network, a reload for the configured
                    // network is tried, counted against the same three-attempt limit.
                    if (3 > failedAdCount) {
                        if (MyApplication.adType.equals("admob")){
                            loadAdmobAd();
                        }else if (MyApplication.adType.equals("startapp")){
                            loadStartAppAd();
                        }
                    }
                    failedAdCount++;
                }


                // The callback goes on the ad now held, so the clicks, dismissals and show
                // failures handled below refer to this ad.
                if (MyApplication.adType.equals("admob")){
                    if (interstitialAd != null){
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                // Count the ad and drop list ads once the limit is reached
                                MyApplication.adClickCount++;
                                // Once adClickCount reaches maxAdClicks, removeAds deletes the
                                // native ads from MainActivity's list.
                                removeAds();
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                AppOpenAdManager.isLoadingAd = false;
                                // Dismissing also loads a new interstitial, so the next save has
                                // an ad to show.
                                loadAdmobAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Retry loading at most three times
                                if (3 > failedAdCount) {
                                    loadAdmobAd();
                                }
                                failedAdCount++;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                AppOpenAdManager.isLoadingAd = true;
                            }
                        });
                    }
                }

            }
        }else if (id == R.id.set_img){
            // Saves the crop first, then asks another app to apply it, so the file exists before
            // the chooser opens.
            if (checkStoragePermission()){
                try {
                    openSetAsDialog();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pruning on every pause means the list is already trimmed when the user returns from an
        // ad click that reached the limit.
        removeAds();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending StartApp retry so its onFinish cannot start a load for a destroyed
        // activity.
        if (retryTimer != null) retryTimer.cancel();
    }

    /**
     * The View parameter fits an onClick handler signature and isn't read; the empty string passed
     * to execute is not used by the task.
     */
    public void setAsWallpaper(View v) throws IOException {
        SetWallpaperTask dynamicTask = new SetWallpaperTask(this);
        dynamicTask.execute("");
    }

    /**
     * Crops in doInBackground, then applies the bitmap and decides when to close in onPostExecute.
     * The activity finishes with the dialog dismissed either right away or after an AdMob
     * interstitial is dismissed or fails to show.
     */
    public class SetWallpaperTask extends AsyncTask<String, String, String> {

        public Bitmap croppedBitmap = null;

        public Context context;

        public ProgressDialog progressDialog;

        public SetWallpaperTask(Context ctx){
            context = ctx;
        }

        @Override
        protected String doInBackground(String... s) {
            // The crop is read from the view and kept in a field so that onPostExecute, back on
            // the main thread, can pass it to WallpaperManager.
            croppedBitmap = cropImageView.getCroppedImage();
            return null;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The spinner stays up until one of the branches below dismisses it as the activity
            // finishes.
            progressDialog = progressDialog.show(context, "Applying Wallpaper", "Please Wait...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        }
        @Override
        protected void onPostExecute(String s) {
            // setBitmap runs on the main thread after the crop, and the toast appears only when
            // setting succeeds.
            WallpaperManager manager = WallpaperManager.getInstance(getApplicationContext());
            try {
                manager.setBitmap(croppedBitmap);
                Toast.makeText(SetAsWallpaperActivity.this, "Wallpaper Set", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Under the click limit, the AdMob ad is shown and closing waits for the callbacks
            // attached further down; at the limit, the activity closes at once.
            if (MyApplication.adType.equals("admob") && interstitialAd != null){
                // Show the ad only while the limit has not been reached
                if (MyApplication.maxAdClicks > MyApplication.adClickCount) {
                    interstitialAd.show(SetAsWallpaperActivity.this);
                }else {
                    progressDialog.dismiss();
                    finish();
                }
            }
            else if (startAppAd != null && MyApplication.adType.equals("startapp")){
                // For StartApp, only adHidden closes the activity; the other listener methods
                // leave the dialog up.
                if (startAppAd.isReady()){
                    startAppAd.showAd(new AdDisplayListener() {
                        @Override
                        public void adHidden(Ad ad) {
                            progressDialog.dismiss();
                            finish();
                        }
                        @Override
                        public void adDisplayed(Ad ad) {
                        }
                        @Override
                        public void adClicked(Ad ad) {

                        }
                        @Override
                        public void adNotDisplayed(Ad ad) {
                        }
                    });
                }else {
                    progressDialog.dismiss();
                    finish();
                }

            }else {
                progressDialog.dismiss();
                finish();
            }


            // Only AdMob with a loaded ad defers closing to the dismiss or show-failure callback;
            // every other case reaches an else branch that dismisses the dialog and finishes here.
            if (MyApplication.adType.equals("admob")){
                if (interstitialAd != null){
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            progressDialog.dismiss();
                            finish();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            progressDialog.dismiss();
                            finish();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                        }
                    });
                }else {
                    progressDialog.dismiss();
                    finish();
                }
            }else {
                progressDialog.dismiss();
                finish();
            }
        }

    }

    /**
     * Acts only once adClickCount has reached maxAdClicks. For example, [item, ad, ad, item] loses
     * the ad at index 1, i returns to 1, finds the second ad there and removes it too, leaving
     * [item, item].
     */
    public void removeAds(){
        if (MyApplication.maxAdClicks <= MyApplication.adClickCount && MainActivity.displayItems != null){
            // Stepping i back rechecks the slot that the next item shifted into.
            for (int i = 0; i < MainActivity.displayItems.size(); i++){
                if (MainActivity.displayItems.get(i) instanceof NativeAd){
                    MainActivity.displayItems.remove(i);
                    i--;
                }
            }
        }
    }

    /**
     * Returns true when writing is allowed. On API 23 and up without the grant, it shows an info
     * dialog, starts a request with code 1 and returns false at once, so the caller drops its
     * action instead of waiting.
     */
    public boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("PERMISSION: ","Permission is granted");
                return true;
            } else {
                androidx.appcompat.app.AlertDialog.Builder builder =
                        new androidx.appcompat.app.AlertDialog.Builder(this);

                builder.setIcon(android.R.drawable.ic_dialog_info);
                builder.setCancelable(true);
                builder.setTitle("REQUEST PERMISSION");
                builder.setMessage("Need permission write to storage");

                builder.create().show();

                Log.v("PERMISSION: ","Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation
            Log.v("PERMISSION: ","Permission is granted");
            return true;
        }
    }

    public void loadAdmobAd(){
        // Loading is asynchronous: the field keeps its old value until a callback sets it to the
        // new ad or to null.
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        InterstitialAd.load(this,MyApplication.interstitialViewId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(Object interstitialAd) {
                // The interstitialAd reference will be null until
                // an ad is loaded.
                SetAsWallpaperActivity.this.interstitialAd = (InterstitialAd) interstitialAd;
            }
        });
    }

    public final void loadStartAppAd() {
        // Each call replaces the previous instance, so an older ad that was ready is no longer
        // reachable through the field.
        startAppAd =  new StartAppAd(this);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {

            }

            @Override
            public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                // Try again after 15 seconds; only the latest schedule is kept, and onDestroy
                // cancels it.
                if (retryTimer != null) retryTimer.cancel();
                // Runs for 15000 ms with 1000 ms ticks that do nothing; onFinish loads again, and
                // another failure schedules another retry, a loop that failedAdCount does not
                // limit.
                retryTimer = new CountDownTimer(15000L,1000L) {
                    @Override
                    public void onTick(long l) {

                    }
                    @Override
                    public void onFinish() {
                        loadStartAppAd();
                    }
                }.start();
            }
        });
    }

    /**
     * Writes the current crop, cropped again on each call, to
     * Pictures/<app_name>/Image-<millis>.png and returns its absolute path, or null without
     * permission. Write errors are caught and logged inside, so the path is still returned after a
     * failed write.
     */
    public final String saveCroppedImage() throws FileNotFoundException {
        if (checkStoragePermission()){
            // The timestamp in milliseconds keeps names unique, giving names like
            // "Image-<millis>.png"; two saves in the same millisecond would share a name.
            String unique = "";

            unique += System.currentTimeMillis();
            FileOutputStream fos = null;

            String APP_PATH_SD_CARD = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).toString() + "/" + getString(R.string.app_name);

            File dir = new File(APP_PATH_SD_CARD);
            // Creates the app folder and any missing parents; the result is ignored, and a folder
            // that already exists is fine.
            dir.mkdirs();

            if (imageUrl.endsWith(".")){
            }

            String fileName = "Image-" + unique + ".png";

            File myImage = new File(dir, fileName);
            System.out.println(myImage.getAbsolutePath());

            // A file with the same name is deleted first, so the new PNG replaces it.
            if (myImage.exists() == true){
                myImage.delete();
            }


            Log.i("LOAD", APP_PATH_SD_CARD + fileName);
            try {
                fos = new FileOutputStream(myImage);
                // Quality 100 is passed, though PNG compression is lossless and ignores the
                // quality value.
                cropImageView.getCroppedImage().compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closed here so that a failed write leaves no open stream.
                try { if (fos != null) fos.close(); } catch (IOException e) { e.printStackTrace(); }
            }

            // Asks the media scanner to index the new file so that it appears in gallery apps.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(myImage)));

            return myImage.getAbsolutePath();
        }
        return null;
    }

    /**
     * Saves the crop, then offers it through ACTION_ATTACH_DATA with a FileProvider URI and a read
     * grant, so the chosen app can open a file in this app's folder.
     */
    public final void openSetAsDialog() throws FileNotFoundException {
        String filename = saveCroppedImage();
        System.out.println("PARSING : "+Uri.parse(filename));
        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(filename)), "image/*");
        intent.putExtra("mimeType", "image/*");
        // Without this flag the receiving app could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Set as:"));
    }
}
