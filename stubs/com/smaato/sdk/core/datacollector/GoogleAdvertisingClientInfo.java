// Stand-in for Smaato SDK GoogleAdvertisingClientInfo (ad SDK, not served): no advertising id, tracking limited.
package com.smaato.sdk.core.datacollector;

public class GoogleAdvertisingClientInfo {
    public String getAdvertisingId() {
        return null;
    }

    public boolean isLimitAdTrackingEnabled() {
        return true;
    }
}
