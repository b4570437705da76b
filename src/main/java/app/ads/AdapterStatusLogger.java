/*
 * Runs once ad SDK initialization completes and logs one debug line under the tag MyApp for each
 * adapter in the status map, giving its name, description and latency. The constructor takes the
 * application but keeps nothing from it.
 */
package app.ads;

import android.util.Log;

import com.galretra.development.MyApplication;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public class AdapterStatusLogger implements OnInitializationCompleteListener {
    public AdapterStatusLogger(MyApplication myApplication) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        Map<String, AdapterStatus> statusMap = status.getAdapterStatusMap();
        for (String next : statusMap.keySet()) {
            AdapterStatus adapterStatus = statusMap.get(next);
            Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", next, adapterStatus.getDescription(), adapterStatus.getLatency()));
        }
    }
}
