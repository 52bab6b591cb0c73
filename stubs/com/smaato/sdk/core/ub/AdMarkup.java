// Stand-in for Smaato SDK AdMarkup (ad SDK, not served).
package com.smaato.sdk.core.ub;

public class AdMarkup {
}
