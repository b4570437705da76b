/*
 * Tests how NativeAdLoader places native ads in MainActivity's shared display list, and how the
 * adapter and span lookup treat them. Each case fills the static lists, mixes them, and reads back
 * where each ad landed. An ad's view type depends on both its class and MyApplication.adType. Ads
 * take two grid columns, while pictures and positions past the end take one. The last test pins
 * how nativeCount maps to maxAds.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.galretra.development.AppTestBase;
import com.galretra.development.MainActivity;
import com.galretra.development.MyApplication;
import com.google.android.gms.ads.nativead.NativeAd;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NativeAdsTest extends AppTestBase {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Fills the static lists with the given counts, mixes them, and returns each ad's index. An
     * equal first and last index means no ad was inserted twice, and the size check means nothing
     * was dropped.
     */
    private static List<Integer> mixAdMob(int items, int ads) {
        MainActivity.displayItems.clear();
        MainActivity.adItems.clear();
        for (int i = 0; i < items; i++) MainActivity.displayItems.add("picture " + i);
        for (int i = 0; i < ads; i++) MainActivity.adItems.add(new NativeAd());
        new NativeAdLoader(RuntimeEnvironment.getApplication(), null).mixAdsIntoList();
        List<Integer> at = new ArrayList<>();
        for (int i = 0; i < ads; i++) {
            at.add(MainActivity.displayItems.indexOf(MainActivity.adItems.get(i)));
            assertEquals(at.get(i).intValue(), MainActivity.displayItems.lastIndexOf(MainActivity.adItems.get(i)));
        }
        assertEquals(items + ads, MainActivity.displayItems.size());
        return at;
    }

    @Test
    public void admobNativeAdsAreSpreadOnceEachAndSpanTwoColumns() {
        assertEquals(List.of(2, 3), mixAdMob(4, 2));
        assertEquals(List.of(4), mixAdMob(10, 1));
        assertEquals(List.of(6), mixAdMob(12, 1));
        // Twelve pictures with three ads put the ads at 4, 7 and 10; the adapter below reads this
        // 15-item list.
        assertEquals(List.of(4, 7, 10), mixAdMob(12, 3));
        ImageAdsAdapter adapter = new ImageAdsAdapter(context, MainActivity.displayItems);
        GridSpanSizeLookup spans = new GridSpanSizeLookup(null);
        assertEquals(List.of(0, 1), List.of(adapter.getItemViewType(3), adapter.getItemViewType(4)));
        // Index 15 is one past the end of the 15 items and still gets one column.
        assertEquals(List.of(1, 2, 1), List.of(spans.getSpanSize(3), spans.getSpanSize(4), spans.getSpanSize(15)));
        MyApplication.adType = "startapp";
        assertEquals(0, adapter.getItemViewType(4));
        MainActivity.displayItems.clear();
        assertEquals(1, spans.getSpanSize(0));
    }

    @Test
    public void startAppNativeAdsAreSpreadOnceEachAndSpanTwoColumns() {
        StartAppSDK.init(context, "201", false);
        for (int i = 0; i < 12; i++) MainActivity.displayItems.add("picture " + i);
        NativeAdLoader loader = new NativeAdLoader(context, null);
        loader.startAppNativeAd = new StartAppNativeAd(context);
        loader.startAppNativeAd.loadAd(new NativeAdPreferences().setAdsNumber(3), new NativeAdStartAppListener(loader));
        // Idles the main looper so the load result reaches NativeAdStartAppListener before the
        // list is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Integer> at = new ArrayList<>();
        for (int i = 0; i < MainActivity.displayItems.size(); i++) if (MainActivity.displayItems.get(i) instanceof NativeAdDetails) at.add(i);
        assertEquals(List.of(4, 7, 10), at);
        // Three distinct objects, so each StartApp ad is placed once.
        assertEquals(3, new HashSet<>(List.of(MainActivity.displayItems.get(4), MainActivity.displayItems.get(7), MainActivity.displayItems.get(10))).size());
        MyApplication.adType = "startapp";
        ImageAdsAdapter adapter = new ImageAdsAdapter(context, MainActivity.displayItems);
        assertEquals(List.of(0, 2), List.of(adapter.getItemViewType(3), adapter.getItemViewType(4)));
        assertEquals(2, new GridSpanSizeLookup(null).getSpanSize(4));
        MyApplication.adType = "admob";
        assertEquals(0, adapter.getItemViewType(4));
    }

    @Test
    public void nativeAdCountIsCappedAtFiveAndAtLeastOne() {
        // Pairs of nativeCount and expected maxAds: 8 is capped to 5, 0 is raised to 1, and values
        // in between pass through.
        int[][] cases = {{8, 5}, {5, 5}, {3, 3}, {0, 1}};
        for (int[] c : cases) {
            MyApplication.nativeCount = c[0];
            assertEquals(c[1], new NativeAdLoader(context, null).maxAds);
        }
    }
}
