/*
 * Handles three callbacks for SubscriptionFragment. a checks each reported purchase's signature
 * against the app's licensing key and, for a valid one, passes a k4.b_2 builder holding the
 * purchase token to billingClient.d with a new PurchaseListener as callback. c does the same for
 * purchases whose a() is 1 and that are marked as not acknowledged. b, when its result's a is 0,
 * saves isSubscription as true, opens the dashboard and finishes the host activity.
 */
package com.zallenia.color.call.wallpaper.cool.ui.inApp

import android.content.Intent
import com.android.billingclient.api.Purchase
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.DashboardMainActivity
import com.zallenia.color.call.wallpaper.cool.utils.AppUtils
import com.zallenia.color.call.wallpaper.cool.utils.FileUtils
import k4.c_2
import k4.j_2
import k4.r
import k4.s_2
import java.io.IOException

class PurchaseListener(val fragment: SubscriptionFragment) : s_2, r, c_2 {
    override fun a(billingResult: j_2, list: MutableList<Purchase>?) {
        if (billingResult.a == 0 && list != null) {
            for (purchase in list) {
                val parsedJson = purchase.originalJson
                val signature = purchase.signature
                // A signature check that throws IOException counts as invalid.
                val isValidPurchase = try {
                    FileUtils.verifySignature(
                        fragment.getString(R.string.licensing_key), parsedJson, signature
                    )
                } catch (e: IOException) {
                    false
                }
                // The first invalid purchase returns from the whole method, so later purchases in
                // the list are not processed.
                if (!isValidPurchase) return
                val find1 = k4.a(0)
                val purchase1 = purchase.c
                // Reads the "token" key and falls back to "purchaseToken" when that key is absent.
                val token = purchase1.optString("token", purchase1.optString("purchaseToken"))
                find1.a = token
                if (token == null) {
                    throw IllegalArgumentException("Purchase token must be set")
                }
                val builder = k4.b_2()
                builder.b = token
                fragment.billingClient?.d(builder, PurchaseListener(fragment))
            }
        }
    }

    override fun b(billingResult: j_2) {
        if (billingResult.a == 0) {
            fragment.context?.let {
                // The preference write is skipped when the fragment has no context.
                AppUtils.saveBoolean(it, "isSubscription", true)
            }
            val intent = Intent(fragment.context, DashboardMainActivity::class.java).apply {
                putExtra("CHECK_INTENT_FROM", 10)
            }
            fragment.startActivity(intent)
            fragment.activity?.finish()
        }
    }

    override fun c(
        billingResult: j_2,
        list: MutableList<Purchase>
    ) {
        if (billingResult.a == 0) {
            for (unacknowledgedPurchase in list) {
                // Only purchases whose a() returns 1 are considered.
                if (unacknowledgedPurchase.a() != 1) continue
                val purchase = unacknowledgedPurchase.c
                // optBoolean defaults to true, so a purchase without an "acknowledged" key is
                // skipped.
                if (!purchase.optBoolean("acknowledged", true)) {
                    val find1 = k4.a(0)
                    val token = purchase.optString("token", purchase.optString("purchaseToken"))
                    find1.a = token
                    if (token == null) {
                        throw IllegalArgumentException("Purchase token must be set")
                    }
                    val builder = k4.b_2()
                    builder.b = token
                    fragment.billingClient?.d(builder, PurchaseListener(fragment))
                }
            }
        }
    }


}
