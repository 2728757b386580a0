/*
 * Runs the StartApp JUnit class directly instead of through the build's test runner, prints each
 * failure's stack trace to standard error and exits with 0 on success, 1 otherwise.
 */
package com.garrelor.amazingfactsinhindi;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Starts the app under Robolectric outside surefire: mvn -q test-compile exec:java@run */
public final class Main {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Robolectric's main thread is not a daemon thread: exit explicitly.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
