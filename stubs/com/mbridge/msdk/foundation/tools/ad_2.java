// Stand-in for a renamed Mintegral SDK internal (ad SDK, not served): logs to logcat.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public final class ad_2 {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
