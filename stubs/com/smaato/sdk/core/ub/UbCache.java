// Stand-in for Smaato SDK UbCache (ad SDK, not served): nothing is cached.
package com.smaato.sdk.core.ub;

public class UbCache {
    public static boolean a(AdMarkup markup) {
        return false;
    }

    public static boolean b(UbId id, AdMarkup markup) {
        return false;
    }
}
