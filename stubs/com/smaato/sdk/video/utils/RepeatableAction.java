// Stand-in for Smaato SDK RepeatableAction (ad SDK, not served).
package com.smaato.sdk.video.utils;

public class RepeatableAction {
}
