// Stand-in for a renamed InMobi SDK internal (ad SDK, not served): an error report.
package com.inmobi.media;

public class b2_2 {
    public b2_2(Exception error) {
    }
}
