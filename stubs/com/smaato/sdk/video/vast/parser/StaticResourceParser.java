// Stand-in for Smaato SDK StaticResourceParser (ad SDK, not served): parses nothing.
package com.smaato.sdk.video.vast.parser;

public class StaticResourceParser {
    public static Object a(String name) {
        return null;
    }
}
