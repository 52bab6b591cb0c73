// Stand-in for an ad-wrapper library's rewarded load holder (reached only by AdLoadCallbackAdapter's non-app types).
package rewardedone

import adlisteners.AdEventListener
import adlisteners.RewardedAdSlot
import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialAdListenerWrapper(
    val adListener: AdEventListener,
    val fullScreenContentCallback: FullScreenContentCallback?,
    val adHolder: RewardedAdSlot,
    val loadListener: AdEventListener?,
)
