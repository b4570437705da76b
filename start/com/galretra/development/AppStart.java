package com.galretra.development;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import com.sun.net.httpserver.HttpServer;

/**
 * Starts the app under Robolectric as Android would (see AppHost), with stubs/ served on
 * 127.0.0.1:8089 as the sample remote config names it, and prints each screen's texts until the
 * main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        HttpServer server = AppHost.serve(8089, path -> {
            File file = new File("stubs", path);
            try {
                return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            } catch (java.io.IOException e) {
                return null;
            }
        });
        AppHost host = new AppHost().launch();
        String shown = "";
        for (int step = 0; step < 600 && host.activity().getClass() != MainActivity.class; step++) {
            host.run(100);
            shown = print(host, shown);
        }
        // The grid's pictures arrive before the last look.
        host.run(3000);
        print(host, shown);
        server.stop(0);
    }

    private static String print(AppHost host, String shown) {
        String now = host.activity().getClass().getSimpleName() + ": " + String.join(" | ", host.texts());
        if (!now.equals(shown)) System.out.println("== " + now);
        return now;
    }
}
