/*
 * Reports one AppLovin MAX impression's revenue to Firebase Analytics and Adjust. The work runs on
 * a new IO-dispatcher coroutine, so the caller returns without waiting. One parameter bundle is
 * logged twice: under a generic impression event and under a name with the caller's event
 * appended. An Adjust ad-revenue record is then built from the same revenue figure.
 */
package com.zallenia.color.call.wallpaper.cool.ads

import android.content.Context
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.applovin.mediation.MaxAd
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun Context.sendMaxRevenueDataToFirebase(impressionData: MaxAd, event: String) {
    CoroutineScope(Dispatchers.IO).launch {
        // MaxAd revenue is passed on unconverted and labelled USD in both reports.
        val value = impressionData.revenue
        val analytics = FirebaseAnalytics.getInstance(this@sendMaxRevenueDataToFirebase)
        val firebaseParams = Bundle()
        firebaseParams.putString("ad_platform", "appLovin")
        firebaseParams.putString("ad_source", impressionData.networkName)
        firebaseParams.putString("ad_format", impressionData.format.label)
        firebaseParams.putString("ad_unit_name", impressionData.adUnitId)
        firebaseParams.putDouble("value", value)
        firebaseParams.putString("currency", "USD")
        analytics.logEvent("ad_impression", firebaseParams)
        // The event argument is appended as-is, so event "home" logs "ad_impression_home".
        analytics.logEvent("ad_impression_$event", firebaseParams)
        val adjustAdRevenue = AdjustAdRevenue("applovin_max_sdk")
        adjustAdRevenue.setRevenue(value, "USD")
        adjustAdRevenue.adRevenueNetwork = impressionData.networkName
        adjustAdRevenue.adRevenueUnit = impressionData.adUnitId
        Adjust.trackAdRevenue(adjustAdRevenue)
    }
}
