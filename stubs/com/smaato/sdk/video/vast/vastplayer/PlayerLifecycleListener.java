// Stand-in for Smaato SDK player lifecycle listener of a controller (ad SDK, not served).
package com.smaato.sdk.video.vast.vastplayer;

public final class PlayerLifecycleListener {
    public PlayerLifecycleListener(PlayerController controller) {}
}
