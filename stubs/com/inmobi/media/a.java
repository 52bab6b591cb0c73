// Stand-in for a renamed InMobi SDK internal (ad SDK, not served).
package com.inmobi.media;

public class a {
    public static void b(a target) {}
}
