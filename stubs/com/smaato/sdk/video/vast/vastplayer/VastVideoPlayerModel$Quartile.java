// Stand-in for Smaato SDK VastVideoPlayerModel.Quartile, under the flat name the tree uses (ad SDK, not served).
package com.smaato.sdk.video.vast.vastplayer;

public enum VastVideoPlayerModel$Quartile {
    ZERO
}
