// Stand-in for Smaato SDK Verification (ad SDK, not served).
package com.smaato.sdk.video.vast.model;

public class Verification {
}
