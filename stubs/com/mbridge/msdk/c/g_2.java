// Stand-in for a renamed Mintegral SDK internal (ad SDK, not served): a request.
package com.mbridge.msdk.c;

public class g_2 {
}
