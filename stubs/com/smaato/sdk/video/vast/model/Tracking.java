// Stand-in for Smaato SDK Tracking (ad SDK, not served).
package com.smaato.sdk.video.vast.model;

public class Tracking {
}
