// Stand-in for Smaato SDK MediaFileParser (ad SDK, not served): parses nothing.
package com.smaato.sdk.video.vast.parser;

public class MediaFileParser {
    public static Object a(String name) {
        return null;
    }
}
