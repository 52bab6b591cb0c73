// Stand-in for an ad-wrapper library's banner callback holder (reached only by AdListenerWrapper's non-app types).
package mediumads

import adlisteners.AdEventListener
import adlisteners.AdSlot

class MediumRectAdCallback(val ad: AdSlot, val listener: AdEventListener)
