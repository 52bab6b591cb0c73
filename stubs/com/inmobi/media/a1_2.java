// Stand-in for a renamed InMobi SDK internal (ad SDK, not served).
package com.inmobi.media;

public final class a1_2 {
    public static void b(g_2 target) {}

    public static void c(String value) {}
}
