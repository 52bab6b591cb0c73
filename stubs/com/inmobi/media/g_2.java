// Stand-in for a renamed InMobi SDK internal (ad SDK, not served).
package com.inmobi.media;

public class g_2 {
}
