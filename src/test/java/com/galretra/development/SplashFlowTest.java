package com.galretra.development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SplashFlowTest extends AppTestBase {

    @Test
    public void splashLoadsTheConfigAndOpensTheMainScreen() {
        host.launch().runUntil(MainActivity.class, 20000).run(1000);
        assertEquals(MainActivity.class, host.activity().getClass());
        assertTrue(host.activity().getIntent().hasExtra("ROTATION"));
        System.out.println(host.texts());
    }
}
