// Stand-in for Smaato SDK MacroInjector (ad SDK, not served): leaves the text as it is.
package com.smaato.sdk.video.vast.tracking.macro;

import java.util.Map;

public class MacroInjector {
    public static String a(MacroInjector injector, Map.Entry<?, ?> entry, String text) {
        return text;
    }
}
