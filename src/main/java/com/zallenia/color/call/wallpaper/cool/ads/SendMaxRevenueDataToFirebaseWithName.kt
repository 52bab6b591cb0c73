/*
 * Reports one AppLovin MAX impression's revenue to Firebase Analytics and Adjust on a new
 * IO-dispatcher coroutine, so the caller does not wait. It logs three Firebase events from one
 * shared bundle: generic, event-suffixed and name-prefixed. It then tracks an Adjust ad-revenue
 * record built from the same revenue, network and ad unit.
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

fun Context.sendMaxRevenueDataToFirebaseWithName(
    impressionData: MaxAd,
    event: String,
    eventName: String
) {
    CoroutineScope(Dispatchers.IO).launch {
        // The revenue is used unconverted, with a fixed USD label in both reports.
        val value = impressionData.revenue
        val analytics = FirebaseAnalytics.getInstance(this@sendMaxRevenueDataToFirebaseWithName)
        val firebaseParams = Bundle()
        firebaseParams.putString("ad_platform", "appLovin")
        firebaseParams.putString("ad_source", impressionData.networkName)
        firebaseParams.putString("ad_format", impressionData.format.label)
        firebaseParams.putString("ad_unit_name", impressionData.adUnitId)
        firebaseParams.putDouble("value", value)
        firebaseParams.putString("currency", "USD")
        analytics.logEvent("ad_impression", firebaseParams)
        analytics.logEvent("ad_impression_$event", firebaseParams)
        // The third event uses eventName, so "splash" logs "INT_splash" with the same bundle as
        // the other two.
        analytics.logEvent("INT_$eventName", firebaseParams)
        val adjustAdRevenue = AdjustAdRevenue("applovin_max_sdk")
        adjustAdRevenue.setRevenue(value, "USD")
        adjustAdRevenue.adRevenueNetwork = impressionData.networkName
        adjustAdRevenue.adRevenueUnit = impressionData.adUnitId
        Adjust.trackAdRevenue(adjustAdRevenue)
    }
}
