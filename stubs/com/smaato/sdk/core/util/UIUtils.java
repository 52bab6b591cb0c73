// Stand-in for Smaato SDK UIUtils (ad SDK, not served): screen width and height in pixels.
package com.smaato.sdk.core.util;

import android.util.DisplayMetrics;

public class UIUtils {
    public static Object a(DisplayMetrics metrics) {
        return metrics.widthPixels;
    }

    public static Object b(DisplayMetrics metrics) {
        return metrics.heightPixels;
    }
}
