// Stand-in for a renamed InMobi SDK internal (ad SDK, not served): an ad controller that sends nothing.
package com.inmobi.media;

public class e5_2 {
    public void b(Object adId, String payload) {}

    public void c(Object adId, String payload) {}
}
