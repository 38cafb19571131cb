package com.garrotro.lovechat.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garrotro.lovechat.TestEnv;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** TestEnv.waitFor with the main looper's clock running too, so the screens' postDelayed work lands. */
final class Clock {
    private Clock() {
    }

    static void waitFor(String what, BooleanSupplier condition) {
        TestEnv.waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Lets the screens and the server run this long, for answers that come without anything to wait on. */
    static void runFor(String what, long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(what, () -> System.currentTimeMillis() > end);
    }
}
