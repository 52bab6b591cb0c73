// Stand-in for Smaato SDK volume listener of a controller (ad SDK, not served).
package com.smaato.sdk.video.vast.vastplayer;

public final class VolumeChangeListener {
    public VolumeChangeListener(PlayerController controller) {}
}
