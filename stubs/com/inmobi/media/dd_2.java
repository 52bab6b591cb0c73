// Stand-in for a renamed InMobi SDK internal (ad SDK, not served).
package com.inmobi.media;

import java.util.Map;

public final class dd_2 {
    public static void a(Map<?, ?> values) {}
}
