/*
 * Theme variant of the interstitial flow, with the same ready check, one-second wait and AdMob
 * failover. Every listener and load callback is built with type 1, and the dismiss wrapper is
 * MaxInterstitialThemeDismissCallback.
 */
package com.zallenia.color.call.wallpaper.cool.ads

import android.content.Context
import com.applovin.mediation.MaxAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ads.MaxInterstitial as MaxInterstitialHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

 suspend fun showMaxInterstitialThemeAd(
    dialog: AdLoadingDialog,
    context: Context,
    event: String,
    adLoadCallback: (Boolean) -> Unit
) {

    if (MaxInterstitialHelper.interstitialAd?.isReady == true) {
        dialog.show()
        // delay suspends, so callers must run this in a coroutine, and the dialog stays up at
        // least a second before the ad.
        delay(1000L)
        MaxInterstitialHelper.interstitialAd?.showAd()
        MaxInterstitialHelper.interstitialAd?.setListener(
            MaxInterstitialListener(
                dialog,
                MaxInterstitialHelper,
                context,
                adLoadCallback,
                1
            )
        )
        // Passes 1 where the non-theme flow passes 0.
        MaxInterstitialHelper.interstitialAd?.setRevenueListener(AdRevenueListener(1, context, event))
    } else {
        // MAX ad not ready: fall back to an AdMob interstitial
        dialog.show()
        val dialogDismiss = MaxInterstitialThemeDismissCallback(dialog,adLoadCallback)
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(context, context.getString(R.string.interstitial_ads_id_failover), adRequest, InterstitialLoadCallback(dialogDismiss,context, event,1))
    }
}
/**
 * Same body as sendMaxRevenue, reporting under INT with the given placement.
 */
fun sendMaxRevenueTheme(
    context: Context,
    placement: String,
    ad: MaxAd
) {
    CoroutineScope(Dispatchers.IO).launch {
        context.sendMaxRevenueDataToFirebaseWithName(
            ad,
            "INT",
            placement
        )
    }
}
