// Stand-in for Smaato SDK VideoViewResizeManager (ad SDK, not served).
package com.smaato.sdk.video.vast.vastplayer;

public class VideoViewResizeManager {
}
