// Stand-in for Smaato SDK VideoPlayerPreparer (ad SDK, not served).
package com.smaato.sdk.video.vast.vastplayer;

public class VideoPlayerPreparer {
}
