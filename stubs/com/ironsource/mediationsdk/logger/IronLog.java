// Stand-in for ironSource IronLog (ad SDK, not served): logs to logcat.
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public enum IronLog {
    INTERNAL;

    public void verbose(String message) {
        Log.v("IronLog", message);
    }
}
