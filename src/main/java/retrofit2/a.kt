package retrofit2

import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.zallenia.color.call.wallpaper.cool.CallActionEvent

/**
 * One no-op object for several roles: the show-state marker AppOpenAdManager hands on, and the
 * listener of the preloaded MAX interstitial (MaxInterstitial.loadInterstitial). The show itself
 * attaches MaxInterstitialListener, which handles hiding and display failures. The subscription
 * screen also starts its billing connection with it and does not wait for the answer.
 */
class a : CallActionEvent, MaxAdListener, BillingClientStateListener {
    override fun onAdLoaded(ad: MaxAd) {}

    override fun onAdDisplayed(ad: MaxAd) {}

    override fun onAdHidden(ad: MaxAd) {}

    override fun onAdClicked(ad: MaxAd) {}

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}

    override fun onBillingSetupFinished(billingResult: BillingResult) {}

    override fun onBillingServiceDisconnected() {}

    // The crash-report logger role (app.callbacks.CallbackDispatcher kind 21): g is the shared one.
    fun t(text: String) {
        Log.d("FirebaseCrashlytics", text)
    }

    fun z(text: String, error: Throwable?) {
        Log.w("FirebaseCrashlytics", text, error)
    }

    companion object {
        @JvmField
        val g = a()
    }
}
