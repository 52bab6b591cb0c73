// Stand-in for Smaato SDK Report (ad SDK, not served): no error reporting here.
package com.smaato.sdk.core.errorreport;

import com.smaato.sdk.core.remoteconfig.publisher.Param;

public class Report {
    public static boolean a(Param param) {
        return false;
    }

    public static Object b(Param param) {
        return null;
    }
}
