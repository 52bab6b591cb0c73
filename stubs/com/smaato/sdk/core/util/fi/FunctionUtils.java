// Stand-in for Smaato SDK FunctionUtils (ad SDK, not served): identity.
package com.smaato.sdk.core.util.fi;

public class FunctionUtils {
    public static Object b(Object value) {
        return value;
    }
}
