// Stand-in for Smaato SDK remote-config Param (ad SDK, not served).
package com.smaato.sdk.core.remoteconfig.publisher;

public class Param {
    public String getName() {
        return null;
    }
}
