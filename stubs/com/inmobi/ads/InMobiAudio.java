// Stand-in for InMobi InMobiAudio (ad SDK, not served).
package com.inmobi.ads;

public class InMobiAudio {
    public static void a(InMobiAudio target) {}
}
