// Part of the AppLovin MAX stand-in: no ad ever fills; every load answers "no fill" on the main thread.
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

public final class NoFill {
    /** Like a request round trip, the answer comes later, never inside the load call. */
    public static final long DELAY_MS = 100L;

    private NoFill() {
    }

    public static MaxError error() {
        return new MaxError() {
        };
    }

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, DELAY_MS);
    }
}
