/*
 * Runs LaunchScreen through JUnitCore, prints each failure's stack trace to stderr and exits with
 * 0 only when the run succeeded.
 */
package com.valnora.geography.launch;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * "Start the app" on a machine without Android: boots Robolectric (its sandbox is driven by its
 * JUnit runner, so JUnitCore is used as a library here, not as a test run) and runs LaunchScreen.
 *
 * <p>mvn -q test-compile exec:exec@launch
 */
public final class LaunchMain {
    public static void main(String[] args) {
        Result r = new JUnitCore().run(LaunchScreen.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        // The exit status is what tells a calling script whether the launch worked.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
