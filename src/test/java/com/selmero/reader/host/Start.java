package com.selmero.reader.host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The start command's entry point. Robolectric builds its Android sandbox only through its JUnit
 * runner, so main() hands {@link StartScreen} to JUnitCore.
 */
public final class Start {

    private Start() {
    }

    public static void main(String[] args) {
        // Must be set before JUnitCore starts Robolectric, or the setting has no effect.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(StartScreen.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // Exits with 0 only when every test passed, so scripts can check the result.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
