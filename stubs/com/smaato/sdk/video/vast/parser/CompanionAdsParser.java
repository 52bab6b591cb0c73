// Stand-in for Smaato SDK CompanionAdsParser (ad SDK, not served): parses nothing.
package com.smaato.sdk.video.vast.parser;

public class CompanionAdsParser {
    public static Object c(String name) {
        return null;
    }
}
