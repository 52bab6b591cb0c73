// Stand-in for a renamed InMobi SDK internal (ad SDK, not served).
package com.inmobi.ads.controllers;

public class b_2 {
    public static void a(b_2 target) {}
}
