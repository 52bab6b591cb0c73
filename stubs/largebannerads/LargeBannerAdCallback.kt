// Stand-in for an ad-wrapper library's banner callback holder (reached only by AdListenerWrapper's non-app types).
package largebannerads

typealias LargeBannerAdCallback = bannerads.BannerAdCallback
