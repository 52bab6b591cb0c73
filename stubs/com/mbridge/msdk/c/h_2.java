// Stand-in for a renamed Mintegral SDK internal (ad SDK, not served): a request builder.
package com.mbridge.msdk.c;

public class h_2 {
    public g_2 b(Object appId) {
        return new g_2();
    }
}
