// Stand-in for an ad-wrapper library's listener holders (reached only by the merged callback branches other than the app's).
package adlisteners

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.rewarded.RewardedAd

/** The wrapped ad's listener: every event the merged callbacks forward. */
interface AdEventListener {
    fun onAdLoaded()
    fun onAdFailedToLoad(code: Int, message: String)
    fun onAdFailedToShow(code: Int, message: String)
    fun onAdClicked()
    fun onAdOpened()
    fun onAdClosed()
    fun onAdImpression()
}

/** A banner slot: the view the ad was put in and the container holding it. */
class AdSlot(val container: ViewGroup?, val adView: View?)

/** Where a loaded rewarded ad is kept. */
class RewardedAdSlot {
    var rewardedAd: RewardedAd? = null

    fun setAd(ad: RewardedAd) {
        rewardedAd = ad
    }
}

/** The holder of a wrapped ad's listener; the other holder names stand for it too. */
class BannerAdListenerWrapper(val listener: AdEventListener)

typealias InterstitialAdListenerWrapper = BannerAdListenerWrapper
