// Stand-in for Smaato SDK progress-tick holder of a player controller (ad SDK, not served).
package com.smaato.sdk.video.vast.vastplayer;

public final class RewardedAdHolder {
    public RewardedAdHolder(PlayerController controller) {}
}
