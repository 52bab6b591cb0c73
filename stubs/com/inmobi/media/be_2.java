// Stand-in for a renamed InMobi SDK internal (ad SDK, not served).
package com.inmobi.media;

public class be_2 {
    public static void a(be_2 target) {}
}
