// Stand-in for an ad-wrapper library's loader holders (reached only by the merged callback branches other than the app's).
package adloaders

import adlisteners.AdEventListener

class InterstitialAdRequest(val listener: AdEventListener)

class RewardAdListenerWrapper(val listener: AdEventListener)
