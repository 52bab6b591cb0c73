/*
 * Walks a list of purchases and compares each one with the product id held in activity.prefix,
 * matching on the first element of purchase.b() and on the value of purchase.a(). When a() is 1,
 * the purchase's signature is checked against the licensing key. If the JSON is not marked
 * acknowledged, a k4.b_2 holding the token goes to billingClient.d with purchaseListener.
 * Otherwise the user is saved as subscribed, the dashboard opens and an event is logged. When a()
 * is 0, the subscription state is cleared. runCatching keeps every exception away from the caller,
 * and handlePurchases1 wraps the run as a coroutine body.
 */
package com.zallenia.color.call.wallpaper.cool

import android.content.Intent
import com.android.billingclient.api.Purchase
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.DashboardMainActivity
import com.zallenia.color.call.wallpaper.cool.utils.AppUtils
import com.zallenia.color.call.wallpaper.cool.utils.FileUtils
import com.zallenia.color.call.wallpaper.cool.utils.WallpaperCacheUtils
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class HandlePurchasesTask(private val purchases: List<Purchase>, private val activity: BaseActivity<*>) {
    fun run() {
        runCatching {
            for (purchase in purchases) {
                val productId = activity.prefix
                // An empty prefix matches nothing, so every purchase is skipped.
                if (productId.length > 0 && productId == purchase.b().get(0) && purchase.a() == 1) {
                    var isSignatureValid = false
                    try {
                        // An IOException during verification leaves isSignatureValid false, which
                        // leads to the break below.
                        isSignatureValid = FileUtils.verifySignature(activity.getString(R.string.licensing_key), purchase.originalJson, purchase.signature)
                    } catch (e: IOException) {
                    }
                    if (isSignatureValid) {
                        val purchaseJson: JSONObject = purchase.c
                        // A missing acknowledged key counts as true, so that purchase goes to the
                        // subscription branch instead of billingClient.d.
                        if (!purchaseJson.optBoolean("acknowledged", true)) {
                            // The token is read from the key token, falling back to the key
                            // purchaseToken.
                            val purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"))
                            val paramsBuilder = k4.a(0)
                            paramsBuilder.a = purchaseToken
                            if (purchaseToken == null) {
                                throw IllegalArgumentException("Purchase token must be set")
                            }
                            val acknowledgeParams = k4.b_2()
                            acknowledgeParams.b = purchaseToken
                            activity.billingClient?.d(acknowledgeParams, activity.purchaseListener)
                        } else if (!AppUtils.isSubscribed(activity)) {
                            // The state is saved before the dashboard starts and this activity
                            // finishes. The event name depends on prefix, so any product id other
                            // than the two below logs nothing.
                            activity.saveSubscriptionState(true)
                            val intent = Intent(activity, DashboardMainActivity::class.java)
                            intent.addFlags(268468224)
                            activity.startActivity(intent)
                            activity.finish()
                            if (productId == "one_week_subscription"){
                                WallpaperCacheUtils.logEvent("weekly_subscription_success")
                            }
                            else if(productId == "one_year_subscription"){
                                WallpaperCacheUtils.logEvent("yearly_subscription_success")
                            }
                        }
                    }
                    else{
                        // A failed check stops the loop, so with [invalid, valid] the valid
                        // purchase is never handled.
                        break
                    }
                } else if (productId.length > 0 && productId == purchase.b().get(0) && purchase.a() == 0) {
                    // This branch records the user as not subscribed without any signature check.
                    activity.saveSubscriptionState(false)
                }
            }
        }
    }
}

/** Handling of updated purchases as a coroutine body, launched by BaseActivity.onPurchasesUpdated. */
fun handlePurchases1(purchases: List<Purchase>, activity: BaseActivity<*>): suspend CoroutineScope.() -> Unit =
    { HandlePurchasesTask(purchases, activity).run() }
