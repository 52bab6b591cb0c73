// Stand-in for Smaato SDK UbId (ad SDK, not served).
package com.smaato.sdk.core.ub;

public class UbId {
}
