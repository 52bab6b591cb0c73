/*
 * Handles two billing answers for an activity: product details, routed by mode, and purchase
 * acknowledgement. Mode 0 passes the details to InitiatePurchaseTask. Any other mode caches the
 * formatted price of the first pricing phase of each product's first offer. A successful
 * acknowledgement marks the user subscribed and restarts at the dashboard.
 */
package com.zallenia.color.call.wallpaper.cool

import android.content.Intent
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.DashboardMainActivity
import com.zallenia.color.call.wallpaper.cool.utils.AppUtils

class PurchaseCallback(
    private val activity: BaseActivity<*>,
    private val mode: Int
): ProductDetailsResponseListener, AcknowledgePurchaseResponseListener {

    override fun onProductDetailsResponse(result: BillingResult, list: MutableList<ProductDetails>) {
        when (mode) {
            0 -> {
                InitiatePurchaseTask.onProductDetailsResponse(
                    activity,
                    result,
                    list
                )
            }
            else -> {
                if (result.responseCode == 0) {
                    // Both products are read by index, so the list must hold at least two entries.
                    // A missing offer or phase gives null, and that key keeps its previous value.
                    val weeklyPrice = list[0].subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(
                        0)?.formattedPrice
                    val yearlyPrice = list[1].subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(
                        0)?.formattedPrice
                    if (weeklyPrice != null) {
                        AppUtils.saveString(
                            activity,
                            "weeklyPrice",weeklyPrice )

                    }
                    if (yearlyPrice != null) {
                        AppUtils.saveString(
                            activity,
                            "yearlyPrice",yearlyPrice )

                    }
                }
            }
        }
    }



    override fun onAcknowledgePurchaseResponse(result: BillingResult) {

        when(result.responseCode){
            0 -> {
                activity.saveSubscriptionState(true)
                val intent=  Intent(activity,DashboardMainActivity::class.java)
                // NEW_TASK together with CLEAR_TASK removes every existing activity, so back does
                // not return to the purchase screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(intent)
                activity.finish()

            }
        }
    }

}
