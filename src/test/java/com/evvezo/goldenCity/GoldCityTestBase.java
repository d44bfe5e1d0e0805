/*
 * The base of the Robolectric tests. Before each test it clears the recorded game callbacks and
 * the cookie and builds a StubServer on port 18080; after each test it stops that server. launch
 * builds and sets up AppActivity into game. waitFor polls a condition, draining the main looper
 * between 10 ms sleeps.
 */
package com.evvezo.goldenCity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evvezo.goldenCity.application.GoldApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Starts the backend stand-in on the port that surefire's goldcity.api names, for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GoldCityTestBase {
    protected StubServer server;
    protected AppActivity game;

    @Before
    public void startBackend() throws Exception {
        CocosGame.heard.clear();
        // The cookie is static, so without this reset a cookie from an earlier test would still be
        // sent.
        GoldApplication.cookie = null;
        server = new StubServer(18080);
    }

    @After
    public void stopBackend() throws Exception {
        server.stop();
    }

    protected AppActivity launch() {
        return game = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** Runs the main looper, where Volley answers, until done. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // It idles once before the first check, so work already queued is delivered, and it fails
        // with "timed out" after 10 s.
        for (idle(); !done.getAsBoolean(); idle()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
