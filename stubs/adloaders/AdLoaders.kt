// Stand-in for an ad-wrapper library's loader holders (reached only by the merged callback branches other than the app's).
package adloaders

typealias InterstitialAdRequest = adlisteners.BannerAdListenerWrapper

typealias RewardAdListenerWrapper = adlisteners.BannerAdListenerWrapper
