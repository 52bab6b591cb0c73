// Stand-in for a renamed InMobi SDK internal (ad SDK, not served): an error listener.
package com.inmobi.media;

public interface p5_2 {
    void onError(b2_2 error);
}
