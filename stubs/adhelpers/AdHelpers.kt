// Stand-in for an ad-wrapper library's app-open holders (reached only by the merged callback branches other than the app's).
package adhelpers

typealias AppOpenAdListenerWrapper = adlisteners.BannerAdListenerWrapper

typealias AppOpenAdRequest = adlisteners.BannerAdListenerWrapper
