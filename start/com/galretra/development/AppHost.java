package com.galretra.development;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host steps that Robolectric leaves to its caller, done as Android does them: the manifest's
 * provider, the launcher activity, and each activity the app starts (the screen it leaves is
 * paused and stopped, and destroyed when finishing); a web server on 127.0.0.1. Used by the start
 * and the tests.
 */
public class AppHost {

    public ActivityController<? extends Activity> screen;
    /** Every intent the app started, in order; the app's own activities are opened. */
    public final List<Intent> started = new ArrayList<>();

    public static HttpServer serve(int port, Function<String, byte[]> files) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            byte[] body = files.apply(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public AppHost launch() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @SuppressWarnings("unchecked")
    public AppHost open(Intent intent) {
        ActivityController<? extends Activity> previous = screen;
        if (previous != null) previous.pause();
        try {
            screen = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        if (previous != null) {
            previous.stop();
            if (previous.get().isFinishing()) previous.destroy();
        }
        return this;
    }

    /** Lets the main looper's clock run for millis, in steps of 100 ms, and real time a little. */
    public AppHost run(long millis) {
        for (long step = 0; step < millis; step += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // Robolectric hands the started intents back newest first.
            List<Intent> batch = new ArrayList<>();
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) batch.add(0, next);
            for (Intent intent : batch) {
                started.add(intent);
                if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) open(intent);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return this;
    }

    public AppHost runUntil(Class<? extends Activity> type, long maxMillis) {
        for (long waited = 0; waited < maxMillis && screen.get().getClass() != type; waited += 100) run(100);
        return this;
    }

    public Activity activity() {
        return screen.get();
    }

    /** The texts shown on the screen, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (!view.isShown()) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString().replace('\n', ' '));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    public List<String> texts() {
        return texts(activity().getWindow().getDecorView());
    }
}
