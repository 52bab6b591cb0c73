// Stand-in for an ad-wrapper library's banner callback holder (reached only by AdListenerWrapper's non-app types).
package largebannerads

import adlisteners.AdEventListener
import adlisteners.AdSlot

class LargeBannerAdCallback(val ad: AdSlot, val listener: AdEventListener)
