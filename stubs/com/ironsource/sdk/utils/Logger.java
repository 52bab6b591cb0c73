// Stand-in for ironSource Logger (ad SDK, not served): logs to logcat.
package com.ironsource.sdk.utils;

public final class Logger {
    public static void i(String tag, String message) {
        android.util.Log.i(tag, message);
    }
}
