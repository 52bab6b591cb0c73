// Stand-in for Unity Ads InMemoryTokenStorage (ad SDK, not served): holds the last token.
package com.unity3d.services.ads.token;

public final class InMemoryTokenStorage {
    private static volatile String token;

    public static void a(String value) {
        token = value;
    }
}
