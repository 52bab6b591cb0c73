// Stand-in for a renamed InMobi SDK internal (ad SDK, not served): no ad id.
package com.inmobi.ads.controllers;

public final class a {
    public static Object k() {
        return null;
    }
}
