// Stand-in for Smaato SDK DiConstructor (ad SDK, not served).
package com.smaato.sdk.core.di;

public class DiConstructor {
}
