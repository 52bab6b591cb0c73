// Stand-in for AppLovin MAX MaxNativeAd (the rendered native ad; none exists here).
package com.applovin.mediation.nativeAds;

public abstract class MaxNativeAd {
}
