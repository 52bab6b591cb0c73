// Stand-in for Smaato SDK RegistryXmlParser (ad SDK, not served): parses nothing.
package com.smaato.sdk.video.vast.parser;

public class RegistryXmlParser {
    public static Object b(String name) {
        return null;
    }

    public static Object c(String name) {
        return null;
    }
}
