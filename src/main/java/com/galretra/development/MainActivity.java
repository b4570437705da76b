/*
 * Shows a two-column grid of items mixed with native ads, a home banner, a navigation drawer and
 * an exit dialog with a rate button. onCreate sets up the toolbar, the notification channel, the
 * push topic and the drawer. Only when a network is active does it load ads of the kind named by
 * MyApplication.adType, and it always attaches an ImageAdsAdapter over the shared static
 * displayItems list. The static view fields let hideAds strip NativeAd entries and the banner once
 * adClickCount reaches maxAdClicks. The exit dialog's exit button resets the shared state and
 * finishes.
 */
package com.galretra.development;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.GridSpanSizeLookup;
import app.ads.ImageAdsAdapter;
import app.ads.MainBannerListener;
import app.ads.NativeAdLoader;

import com.NoYouFall.things.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.Mrec;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Static so that the static hideAds can refresh the grid without an instance.
     */
    public static RecyclerView recyclerView;
    public Dialog rateDialog;

    public static FrameLayout adViewContainer;
    public static AdView adView;
    public static LinearLayout adHomeLayout;

    /**
     * Backs the grid and holds content items and NativeAd objects together; it is static, so it
     * outlives each MainActivity and is emptied only by the exit button.
     */
    public static List<Object> displayItems = new ArrayList<>();
    public static List<NativeAd> adItems = new ArrayList<>();
    public static Display display;

    public Mrec mrecAd;
    public Banner bannerAd;

    public MyApplication app;

    /**
     * Does nothing until the click limit is hit, for example maxAdClicks 5 and adClickCount 5. It
     * dereferences adHomeLayout and recyclerView without a null check, so onCreate must have run
     * first.
     */
    public static void hideAds() {
        if (MyApplication.maxAdClicks <= MyApplication.adClickCount) {
            // remove ads items
            if (displayItems != null) {
                for (int i = 0; i < displayItems.size(); i++) {
                    if (displayItems.get(i) instanceof NativeAd) {
                        displayItems.remove(i);
                        // Stepping back keeps the element that shifted into slot i from being
                        // skipped: with ads at indices 2 and 3, removing index 2 moves the second
                        // ad to index 2, which is checked again.
                        i--;
                    }
                }
            }
            // remove ad
            if (adViewContainer != null) {
                // Destroyed here, as onDestroy no longer reaches it once the field is cleared.
                if (adView != null) adView.destroy();
                adView = null;
                adViewContainer.removeAllViews();
            }
            // hide ad
            adHomeLayout.setVisibility(View.GONE);
            // The grid shares displayItems, so it is told that the ads left.
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // Launched with extras, back first closes an open drawer and otherwise asks through the
        // exit dialog; launched without extras, back takes the default path.
        if (getIntent().getExtras() != null) {
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            if (drawer != null && drawer.isDrawerOpen(Gravity.START))
                drawer.closeDrawer(Gravity.START);
            else
                showExitDialog(false);
        } else getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(MyApplication.appName);
        setSupportActionBar(toolbar);
        app = (MyApplication) getApplicationContext();
        // get display
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
            display = getWindowManager().getDefaultDisplay();
        else {
            display = getDisplay();
        }
        // config ads
        adHomeLayout = (LinearLayout) findViewById(R.id.layoutAdHome);
        adViewContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        // subscribing to topic
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        // Notification channels exist only from API 26 (O); creating a channel whose id already
        // exists does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId  = getString(R.string.default_notification_channel_id);
            String channelName = getString(R.string.default_notification_channel_name);
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_HIGH));
        }
        String toPublish = getPackageName()+"_"+getString(R.string.topic_fcm);
        FirebaseMessaging.getInstance().subscribeToTopic(toPublish).addOnCompleteListener(
                new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        // The result is read and dropped, and the failure listener is empty, so
                        // the subscription outcome never changes this screen.
                        task.isSuccessful();
                    }
                }
        ).addOnFailureListener(
                new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                    }
                }
        );
        // drawer layout
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        adView = new AdView(this);
        // Defaults to 0 when no ROTATION extra is passed. If it differs from the current display
        // rotation, native ads load along with the banner: extra 0 with the display at rotation 1
        // loads both, and a match loads only the banner.
        int lastRotation = 0;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            lastRotation = extras.getInt("ROTATION", 0);
        }
        // Ads load only when getActiveNetworkInfo returns non-null; offline, no ad is requested
        // and adHomeLayout keeps its layout visibility.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) {
            // online init
            if (MyApplication.adType.equals("admob")) {
                final NativeAdLoader nativeAdLoader = new NativeAdLoader(getBaseContext(), adView);
                if (lastRotation != display.getRotation()) {
                    // Posted to run after the pending layout pass. The click limit is checked when
                    // the runnable runs, not when it is posted.
                    adViewContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            if (MyApplication.maxAdClicks > MyApplication.adClickCount) {
                                nativeAdLoader.loadBannerAd();
                                nativeAdLoader.loadNativeAd(false);
                            } else
                                adHomeLayout.setVisibility(View.GONE);
                        }
                    });
                } else {
                    adViewContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            if (MyApplication.maxAdClicks > MyApplication.adClickCount)
                                nativeAdLoader.loadBannerAd();
                            else
                                adHomeLayout.setVisibility(View.GONE);
                        }
                    });
                }
            } else if (MyApplication.adType.equals("startapp")) {
                // The Mrec loaded here is put into the exit dialog later; the banner reports to
                // MainBannerListener.
                mrecAd = new Mrec(this);
                mrecAd.loadAd();
                bannerAd = new Banner(this, new MainBannerListener(this));
                bannerAd.loadAd();
            } else {
                // Any ad type other than "admob" or "startapp" hides the home ad area.
                adHomeLayout.setVisibility(View.GONE);
            }
        }
        // rate dialog
        rateDialog = new Dialog(this);
        rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rateDialog.setContentView(R.layout.activity_dialog_native);
        // recycler view
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        // Two columns; GridSpanSizeLookup decides how many of them each position spans.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the same list object, so removals made by hideAds show once
        // notifyDataSetChanged is called.
        recyclerView.setAdapter(new ImageAdsAdapter(this, displayItems));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner is static and the splash is a MainActivity too: destroy only this screen's.
        if (adView != null && adView.getContext() == this)
            adView.destroy();
        // Each destroy resets the shared click count, so the next MainActivity starts below the
        // limit and shows ads again.
        MyApplication.adClickCount = 0;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The item id is read but not used; every item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Only nav_more_apps opens another screen, but any item closes the drawer.
        if (item.getItemId() == R.id.nav_more_apps)
            startActivity(new Intent(this, AppsActivity.class));
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null)
            adView.pause();
        // Under AdMob, each pause checks the click limit and strips the ads if it is reached.
        if (MyApplication.adType.equals("admob")) {
            hideAds();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this screen as the application's current activity.
        app.currentActivity = MainActivity.this;
        // Another screen may have taken the ads out of displayItems meanwhile.
        recyclerView.getAdapter().notifyDataSetChanged();
        if (adView != null)
            adView.resume();
    }

    /**
     * When clearData is true, the exit button also wipes the app's user data before finishing.
     */
    public final void showExitDialog(final boolean clearData) {
        // Offline, onCreate loads no Mrec, and the dialog shows without one.
        if (MyApplication.adType.equals("startapp") && mrecAd != null) {
            RelativeLayout startAppMerc = (RelativeLayout) rateDialog.findViewById(R.id.startAppMerc);
            startAppMerc.setGravity(Gravity.CENTER_HORIZONTAL);
            startAppMerc.setVisibility(View.VISIBLE);
            startAppMerc.removeAllViews();
            startAppMerc.addView(mrecAd);
        }
        Button btnRate = (Button)rateDialog.findViewById(R.id.btn_rate);
        btnRate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Tries the store app's market URI first, and falls back to the store's web page
                // when no app handles it.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
        ImageView btnCancel = (ImageView)rateDialog.findViewById(R.id.cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                rateDialog.dismiss();
            }
        });
        Button btnExit = (Button)rateDialog.findViewById(R.id.btn_exit);
        btnExit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The count reset comes first so that the next session starts below the click
                // limit.
                MyApplication.adClickCount = 0;
                getOnBackPressedDispatcher().onBackPressed();
                if (clearData) {
                    try {
                        // clearApplicationUserData exists from API 19 (KITKAT); older versions run
                        // the package manager's clear command. Any exception is printed, and the
                        // exit steps still go on.
                        if (Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT)
                            ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).clearApplicationUserData();
                        else {
                            String packageName = getApplicationContext().getPackageName();
                            Runtime runtime = Runtime.getRuntime();
                            runtime.exec("pm clear "+packageName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The static lists outlive this activity, so they are emptied here; otherwise the
                // next MainActivity would show stale items and ads.
                adItems.clear();
                displayItems.clear();
                AppOpenAdManager.startCount = 0;
                rateDialog.dismiss();
                finish();
            }
        });
        rateDialog.show();
    }

}
