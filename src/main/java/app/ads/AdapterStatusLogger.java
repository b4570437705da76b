package app.ads;

import android.util.Log;

import com.galretra.development.MyApplication;

import java.util.Map;

public class AdapterStatusLogger implements r2.c_2 {
    public AdapterStatusLogger(MyApplication myApplication) {
    }

    @Override
    public void a(r2.b_2 status) {
        // Logs one debug line per entry under "MyApp"; an empty map logs nothing.
        Map<String, r2.a_2> statusMap = status.d();
        for (String next : statusMap.keySet()) {
            r2.a_2 adapterStatus = statusMap.get(next);
            Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", new Object[]{next, adapterStatus.getDescription(), Integer.valueOf(adapterStatus.a())}));
        }
    }
}
