// Stand-in for Smaato SDK TextUtils (ad SDK, not served): the name and the value of a query pair.
package com.smaato.sdk.core.util;

import android.net.UrlQuerySanitizer;

public class TextUtils {
    public static Object a(UrlQuerySanitizer.ParameterValuePair pair) {
        return pair.mParameter;
    }

    public static Object b(UrlQuerySanitizer.ParameterValuePair pair) {
        return pair.mValue;
    }
}
