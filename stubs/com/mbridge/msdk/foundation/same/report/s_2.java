// Stand-in for a renamed Mintegral SDK internal (ad SDK, not served): a report request for a URL.
package com.mbridge.msdk.foundation.same.report;

public final class s_2 {
    public final String url;

    private s_2(String url) {
        this.url = url;
    }

    public static Builder a(String url) {
        return new Builder(url);
    }

    public static final class Builder {
        private final String url;

        Builder(String url) {
            this.url = url;
        }

        public s_2 a() {
            return new s_2(url);
        }
    }
}
