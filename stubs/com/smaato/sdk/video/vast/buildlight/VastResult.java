// Stand-in for Smaato SDK VastResult (ad SDK, not served).
package com.smaato.sdk.video.vast.buildlight;

public class VastResult {
}
