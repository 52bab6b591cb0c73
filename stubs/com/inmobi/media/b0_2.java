// Stand-in for a renamed InMobi SDK internal (ad SDK, not served).
package com.inmobi.media;

public class b0_2 {
    public static void a(b0_2 target) {}
}
