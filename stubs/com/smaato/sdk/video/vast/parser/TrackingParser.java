// Stand-in for Smaato SDK TrackingParser (ad SDK, not served): parses nothing.
package com.smaato.sdk.video.vast.parser;

public class TrackingParser {
    public static Object b(String name) {
        return null;
    }
}
