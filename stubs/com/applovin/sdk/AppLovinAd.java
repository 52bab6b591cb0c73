// Stand-in for AppLovin AppLovinAd (no member is called).
package com.applovin.sdk;

public interface AppLovinAd {
}
