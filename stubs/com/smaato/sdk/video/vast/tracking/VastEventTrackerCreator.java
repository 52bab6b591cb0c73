// Stand-in for Smaato SDK VastEventTrackerCreator (ad SDK, not served).
package com.smaato.sdk.video.vast.tracking;

public class VastEventTrackerCreator {
}
