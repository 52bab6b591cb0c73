// Stand-in for Smaato SDK CheckedFunctionUtils (ad SDK, not served): identity.
package com.smaato.sdk.video.fi;

public class CheckedFunctionUtils {
    public static Object c(Object value) {
        return value;
    }
}
