/*
 * Serves two unrelated callbacks with untyped constructor arguments that are cast only when a
 * callback fires. Each caller must pass the pair that its callback expects.
 */
package com.zallenia.color.call.wallpaper.cool

import android.app.Activity
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

// As a paid-event listener it holds (activity, ad manager); as a purchases listener it holds (setup result, activity).
class PaidEventAndPurchaseListener(
    private val primary: Any,
    private val secondary: Any
): OnPaidEventListener, PurchasesResponseListener {


    override fun onPaidEvent(adValue: AdValue) {
        reportPaidEvent(
            primary as Activity,
            secondary as AppOpenAdManager,
            adValue
        )
    }

    override fun onQueryPurchasesResponse(result: BillingResult, queryPurchases: MutableList<Purchase>) {
        // The setup result held in primary decides here, not the result parameter. When that code
        // is not 0, nothing is saved and the stored flag stays as it was.
        if ((primary as BillingResult).responseCode == 0) {
            if (queryPurchases.size > 0) {
                when ((primary as BillingResult).responseCode) {
                    0 -> {
                        // Only the first purchase is checked. If it is acknowledged,
                        // isSubscription is set to true, otherwise to false. An empty list also
                        // stores false.
                        val purchase = queryPurchases[0]
                        if (purchase.isAcknowledged) {
                            (secondary as BaseActivity<*>).saveSubscriptionState(true)
                        } else {
                            (secondary as BaseActivity<*>).saveSubscriptionState(false)
                        }
                    }
                    7-> {
                        (secondary as BaseActivity<*>).saveSubscriptionState(true)
                    }

                    1,4,8 -> {
                        (secondary as BaseActivity<*>).saveSubscriptionState(false)
                    }

                }

            } else {
                (secondary as BaseActivity<*>).saveSubscriptionState(false)
            }

        }

    }

}
