/*
 * Gives every test a fresh content server on a free port and routes the JVM's HTTP traffic through
 * it as a proxy. After each test it stops the server and tears Glide down. waitUntil and runFor
 * let tests wait on background work by idling the main looper repeatedly, with real-time sleeps
 * between passes.
 */
package com.valnora.geography;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bumptech.glide.Glide;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ContentServer;

/**
 * Base of the Robolectric tests: the stand-in content server runs for each test and the JVM
 * reaches it as its HTTP proxy; background work is awaited by running the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * Set in startServer; subclasses may stop it, replace it or set it to null, and stopServer
     * handles the null case.
     */
    protected ContentServer server;

    @Before
    public void startServer() {
        // Port 0 binds any free port, so the real port is read back with port() for the proxy
        // setting.
        server = ContentServer.start(0);
        ContentServer.useAsProxy(server.port());
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
        // Glide is a process-wide singleton, and tearing it down keeps one test's image requests
        // and caches from leaking into the next.
        Glide.tearDown();
    }

    /** Runs the main looper until cond holds (10 s at most). */
    public static void waitUntil(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling before the check delivers results that background threads have posted. The
            // deadline is tested only after a failed check, so a condition that turns true on the
            // last pass still passes.
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                // The sleep gives background threads real time to progress between passes; an
                // interrupt becomes an AssertionError so the test fails instead of looping on.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for ms of real time, for work that should not happen. */
    public static void runFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        // There is no condition to stop early on: the caller checks afterwards that nothing
        // happened during the whole window.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
