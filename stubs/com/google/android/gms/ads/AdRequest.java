// Stand-in for Google Mobile Ads AdRequest (play-services-ads): an empty request; no targeting is called.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
