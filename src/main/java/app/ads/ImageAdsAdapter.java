/*
 * Drives the home image grid. The items list mixes MixedItem images with AdMob NativeAd or
 * StartApp NativeAdDetails entries, and MyApplication.adType decides which ad kind gets its own
 * view type. Image rows are bound in onBindViewHolder and ad rows when they attach to the window.
 * A thumbnail tap builds an ImageViewer intent and, depending on the ad network, the static
 * adClickCount, the network state and the global click cap, either opens it at once or first shows
 * an interstitial whose callback opens it afterwards.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.NoYouFall.things.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.galretra.development.ImageViewer;
import com.galretra.development.MyApplication;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.List;

/**
 * Image grid mixed with native ad entries; see getItemViewType for how an entry maps to view
 * type 0, 1 or 2.
 */
public class ImageAdsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Counts image taps since the last interstitial. It is shared by every adapter instance and by
     * the ad callbacks, which set it back to 1, and is compared with
     * MyApplication.interstitialHomeInterval.
     */
    public static int adClickCount = 0;
    public View adMobView;
    /**
     * Incremented only in the AdMob branch that starts a new load. After the first such load,
     * later taps in that branch open the image without loading again.
     */
    public int clickCounter = 0;
    public Context context;
    /**
     * The interstitial to show on a tap, null while none is loaded. loadInterstitial clears it,
     * AdMobLoadCallback fills it, and a tap copies in the item's adMobAd when it is null.
     */
    public InterstitialAd interstitialAd;
    public final List<Object> items;
    public int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public StartAppAd startAppAd;
    public View startAppAdView;

    public class AdMobViewHolder extends RecyclerView.ViewHolder {
        public AdMobViewHolder(View view) {
            super(view);
            NativeAdView adView = (NativeAdView) view.findViewById(R.id.native_ad_view);
        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnailView;
        public TextView titleView;

        public ImageViewHolder(View view) {
            super(view);
            this.thumbnailView = (ImageView) view.findViewById(R.id.img_android);
            this.titleView = (TextView) view.findViewById(R.id.tv_android);
            // Makes the thumbnail a square half the screen wide, so a 1080-pixel screen gives 540
            // by 540 pixels.
            this.thumbnailView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 2, screenWidth / 2));
            this.thumbnailView.setDrawingCacheEnabled(true);
            this.thumbnailView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        }
    }

    public ImageAdsAdapter(Context context, List<Object> list) {
        this.items = list;
        this.context = context;
    }

    /**
     * Drops the current interstitial first, so taps find interstitialAd null and open the image
     * without an ad until AdMobLoadCallback delivers the new one. The load uses
     * MyApplication.interstitialHomeId as the ad unit.
     */
    public static void loadInterstitial(ImageAdsAdapter imageAdsAdapter) {
        imageAdsAdapter.interstitialAd = null;
        
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = new AdRequest(builder);
        InterstitialAd.load(imageAdsAdapter.context, MyApplication.interstitialHomeId, request, new AdMobLoadCallback(imageAdsAdapter));
    }

    /**
     * Adds value to the shared tap count and returns the new total; every call in this adapter and
     * its callbacks passes 1.
     */
    public static int addClicks(int value) {
        adClickCount += value;
        return adClickCount;
    }

    public static boolean isNetworkAvailable(ImageAdsAdapter imageAdsAdapter) {
        return ((ConnectivityManager) imageAdsAdapter.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int i) {
        Object obj = items.get(i);
        if (MyApplication.adType.equals("admob") && (obj instanceof NativeAd)) {
            return 1;
        }
        return (MyApplication.adType.equals("startapp") && (obj instanceof NativeAdDetails)) ? 2 : 0;
    }

    @Override
    @SuppressLint("RecyclerView")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Only image rows are bound here; ad entries are filled in onViewAttachedToWindow.
        if (getItemViewType(position) == 0) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            final MixedItem mixedItem = (MixedItem) items.get(position);
            final String imageName = mixedItem.imageName;
            context.getResources().getIdentifier(mixedItem.imageName, "drawable", context.getPackageName());
            System.out.println("THUMBBB : "+ MyApplication.cuteThingsMirrorUrl + imageName);
            try {
                // Thumbnail resized to half the screen width, never scaled up
                Picasso imageLoader = Picasso.with(context);
                String imageUrl = MyApplication.cuteThingsMirrorUrl + imageName;
                RequestCreator request;
                if (imageUrl == null) {
                    request = imageLoader.load((Uri) null);
                } else {
                    if (imageUrl.trim().length() == 0) {
                        throw new IllegalArgumentException("Path must not be empty.");
                    }
                    request = imageLoader.load(Uri.parse(imageUrl));
                }
                // Picasso decodes the image to at most a half-width square, onlyScaleDown keeps
                // smaller images at their own size, and centerCrop fills the square by cutting off
                // the overflow.
                request.resize(screenWidth / 2, screenWidth / 2);
                request.onlyScaleDown();
                request.centerCrop();
                request.into(((ImageViewHolder) holder).thumbnailView, null);
            } catch (Exception e) {
                System.out.println("Picasso Errorr : " + e.getMessage());
            }
            imageViewHolder.titleView.setText(mixedItem.title);
            // The listener captures position as it was at bind time, so on a tap it reads items at
            // that index even if the list has changed since.
            imageViewHolder.thumbnailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MixedItem mixedItem = (MixedItem) items.get(position);
                    // An ad the adapter already holds wins, and the item's adMobAd is only used
                    // while interstitialAd is null; for StartApp, the item's ad replaces the
                    // adapter's whenever the item has one.
                    if (interstitialAd == null) {
                        interstitialAd = mixedItem.adMobAd;
                    }
                    if (mixedItem.startAppAd != null) startAppAd = mixedItem.startAppAd;
                    // While neither the item nor the adapter has a StartApp ad, a new one starts
                    // loading now and becomes the adapter's startAppAd.
                    if (startAppAd == null) {
                        startAppAd = new StartAppAd(context);
                        startAppAd.loadAd();
                    }
                    String imageName = mixedItem.imageName;
                    context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());

                    Context context = ((ImageViewHolder) holder).thumbnailView.getContext();
                    final Activity activity = (Activity) context;
                    final Intent intent = new Intent(context, ImageViewer.class);
                    intent.putExtra("IMAGE_URL", MyApplication.cuteThingsUrl + imageName);
                    intent.putExtra("POSITION", position);
                    intent.putExtra("ITEM_PER_ADS", 1);
                    if (MyApplication.adType.equals("admob")) {
                        // A count of 0 is raised to 1 so the first tap counts as one. With an
                        // interval of 3 and an ad loaded, taps at counts 1 and 2 open the viewer
                        // directly and add one, and the tap at count 3 tries to show the ad.
                        if (ImageAdsAdapter.adClickCount == 0) {
                            ImageAdsAdapter.adClickCount = 1;
                        }
                        if (interstitialAd != null && ImageAdsAdapter.adClickCount >= MyApplication.interstitialHomeInterval && ImageAdsAdapter.adClickCount != 0) {
                            if (isNetworkAvailable(ImageAdsAdapter.this)) {
                                // The ad is shown only while the app-wide click total is below
                                // maxAdClicks; once the cap is reached, taps open the viewer
                                // directly and still add to the count.
                                if (MyApplication.maxAdClicks > MyApplication.adClickCount) {
                                    System.out.println("HARUSNYA MUNCUL");
                                    interstitialAd.show(activity);
                                    // The callback opens the intent once the ad is dismissed or
                                    // fails to show, so the method returns here to keep the viewer
                                    // from starting twice.
                                    interstitialAd.setFullScreenContentCallback(new AdMobFullScreenCallback(ImageAdsAdapter.this, context, intent));
                                    return;
                                }
                                context.startActivity(intent);
                                addClicks(1);
                                return;
                            }
                            context.startActivity(intent);
                            addClicks(1);
                        } else if (interstitialAd != null || ImageAdsAdapter.adClickCount > MyApplication.interstitialHomeInterval || ImageAdsAdapter.adClickCount == 0 || clickCounter != 0) {
                            context.startActivity(intent);
                            addClicks(1);
                        } else {
                            // Starts a load and opens the viewer, but leaves the count as it is.
                            loadInterstitial(ImageAdsAdapter.this);
                            clickCounter++;
                            context.startActivity(intent);
                        }
                    } else if (MyApplication.adType.equals("startapp")) {
                        // With StartApp, counts from 1 up to one below the interval open the
                        // viewer directly. A count of 0, or one at or above the interval, shows
                        // the ad when it is ready and a network is up, and StartAppDisplayListener
                        // then opens the viewer.
                        if (ImageAdsAdapter.adClickCount < MyApplication.interstitialHomeInterval && ImageAdsAdapter.adClickCount != 0) {
                            context.startActivity(intent);
                            addClicks(1);
                        } else if (isNetworkAvailable(ImageAdsAdapter.this) && startAppAd.isReady()) {
                            startAppAd.showAd(new StartAppDisplayListener(ImageAdsAdapter.this, context, intent));
                        } else {
                            context.startActivity(intent);
                            addClicks(1);
                        }
                    } else {
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 1 inflates native_ads for AdMob, type 2 inflates startapp_native_ads, and type 0 or
        // any other value inflates the image row_layout.
        if (viewType != 0) {
            if (viewType != 1) {
                if (viewType != 2) {
                    return new ImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_layout, viewGroup, false));
                }
                // Only the latest inflated ad view is kept in a field.
                this.startAppAdView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.startapp_native_ads, viewGroup, false);
                return new NativeAdViewHolder(this.startAppAdView);
            }
            adMobView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.native_ads, viewGroup, false);
            return new AdMobViewHolder(adMobView);
        }
        return new ImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_layout, viewGroup, false));
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Position of the holder within this adapter, or -1 while it is unknown, as before the
        // holder is bound or with updates pending; such a holder is left as it is.
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        Object obj = items.get(position);
        if (MyApplication.adType.equals("admob") && (obj instanceof NativeAd)) {
            NativeAd nativeAd = (NativeAd) items.get(position);
            // The native ad goes into this holder's my_template view; errors are only printed.
            TemplateView templateView = (TemplateView) holder.itemView.findViewById(R.id.my_template);
            try {
                templateView.setNativeAd(nativeAd);
                return;
            } catch (Exception e) {
                System.out.println("CONTEXT = "+ templateView);
                return;
            }
        } else if (MyApplication.adType.equals("startapp") && (obj instanceof NativeAdDetails) && obj != null) {
            NativeAdDetails detail = (NativeAdDetails) items.get(position);
            // The ad is bound into the holder that is attached, which onCreateViewHolder built for
            // view type 2.
            NativeAdViewHolder viewHolder = (NativeAdViewHolder) holder;
            viewHolder.iconView.setImageBitmap(detail.getImageBitmap());
            // Outline clipping needs API 21, so on older devices the icon is not clipped.
            if (Build.VERSION.SDK_INT >= 21) {
                viewHolder.iconView.setClipToOutline(true);
            }
            // Titles over 32 characters keep their first 31 and gain three dots, 34 characters in
            // all; descriptions over 140 keep 139 plus three dots, 142 in all.
            if (detail.getTitle().length() > 32) {
                TextView titleView = viewHolder.titleView;
                StringBuilder sb = new StringBuilder();
                sb.append(detail.getTitle().substring(0, 31));
                sb.append("...");
                titleView.setText(sb.toString());
            } else {
                viewHolder.titleView.setText(detail.getTitle());
            }
            if (detail.getDescription().length() > 140) {
                TextView descriptionView = viewHolder.descriptionView;
                StringBuilder sb2 = new StringBuilder();
                sb2.append(detail.getDescription().substring(0, 139));
                sb2.append("...");
                descriptionView.setText(sb2.toString());
            } else {
                viewHolder.descriptionView.setText(detail.getDescription());
            }
            viewHolder.actionButton.setText(detail.isApp() ? "Install" : "Open");
            // Each of the four views is registered so the StartApp SDK handles taps on it.
            detail.registerViewForInteraction(viewHolder.iconView);
            detail.registerViewForInteraction(viewHolder.titleView);
            detail.registerViewForInteraction(viewHolder.descriptionView);
            detail.registerViewForInteraction(viewHolder.actionButton);
        }
    }

    /**
     * Static, so ClickForwarder can hold it without an adapter; its button passes clicks on to the
     * whole row view.
     */
    public static class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public Button actionButton;
        public TextView descriptionView;
        public ImageView iconView;
        public TextView titleView;

        public NativeAdViewHolder(View view) {
            super(view);
            this.iconView = (ImageView) view.findViewById(R.id.icon);
            this.titleView = (TextView) view.findViewById(R.id.title);
            this.descriptionView = (TextView) view.findViewById(R.id.description);
            this.actionButton = (Button) view.findViewById(R.id.button);
            this.actionButton.setOnClickListener(new ClickForwarder(this));
        }
    }
}
