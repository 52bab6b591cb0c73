// Stand-in for AppLovin AppLovinSdkConfiguration (no member is called).
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
