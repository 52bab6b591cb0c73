// Stand-in for Smaato SDK UbCommonInterface (ad SDK, not served): no markup is valid here.
package com.smaato.sdk.core.ub;

public class UbCommonInterface {
    public static boolean c(AdMarkup markup) {
        return false;
    }
}
