// Stand-in for Smaato SDK ConnectionStatusWatcher (ad SDK, not served): only its callback type.
package com.smaato.sdk.core.network;

public class ConnectionStatusWatcher {
    public interface Callback {
        void onConnectionStateChanged();
    }
}
