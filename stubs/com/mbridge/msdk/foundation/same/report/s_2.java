// Stand-in for a renamed Mintegral SDK internal (ad SDK, not served): a report request for a URL.
package com.mbridge.msdk.foundation.same.report;

public final class s_2 {
    private s_2() {
    }

    public static Builder newBuilder(String url) {
        return new Builder();
    }

    public static final class Builder {
        public s_2 build() {
            return new s_2();
        }
    }
}
