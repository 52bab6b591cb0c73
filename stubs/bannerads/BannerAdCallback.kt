// Stand-in for an ad-wrapper library's banner callback holder (reached only by AdListenerWrapper's non-app types).
package bannerads

import adlisteners.AdEventListener
import adlisteners.AdSlot

class BannerAdCallback(val ad: AdSlot, val listener: AdEventListener)
