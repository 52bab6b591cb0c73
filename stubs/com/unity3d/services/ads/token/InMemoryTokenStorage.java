// Stand-in for Unity Ads InMemoryTokenStorage (ad SDK, not served): keeps no token.
package com.unity3d.services.ads.token;

public final class InMemoryTokenStorage {
    public static void a(String value) {
    }
}
