// Stand-in for a renamed Mintegral SDK internal (ad SDK, not served): a report request for a URL.
package com.mbridge.msdk.foundation.same.report;

public final class s_2 {
    private s_2() {
    }

    public static Builder a(String url) {
        return new Builder();
    }

    public static final class Builder {
        public s_2 a() {
            return new s_2();
        }
    }
}
