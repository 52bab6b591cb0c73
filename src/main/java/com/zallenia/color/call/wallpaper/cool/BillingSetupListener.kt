/*
 * After the billing connection is set up, it requests details for the two subscription products
 * and the user's current subscriptions. Both answers go to listeners that store prices and
 * subscription state.
 */
package com.zallenia.color.call.wallpaper.cool

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

class BillingSetupListener(private val activity: BaseActivity<*>) : BillingClientStateListener {
    override fun onBillingServiceDisconnected() = Unit

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val query = QueryPurchasesParams.newBuilder().setProductType("subs").build()

        val monthlyProductParams = QueryProductDetailsParams.Product.newBuilder()
            .setProductId("one_week_subscription").setProductType("subs").build()

        val yearlyProductParams = QueryProductDetailsParams.Product.newBuilder()
            .setProductId("one_year_subscription").setProductType("subs").build()
        val params = listOf(
            monthlyProductParams, yearlyProductParams
        )

        // Mode 2 is non-zero, so PurchaseCallback stores list[0] as the weekly price and list[1]
        // as the yearly price.
        val ob = PurchaseCallback(activity, 2)
        val productDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(params).build()
        activity.billingClient?.queryProductDetailsAsync(productDetailsParams,ob)
        // The setup result passed here, not the query's own result, is what
        // PaidEventAndPurchaseListener tests before saving anything.
        activity.billingClient?.queryPurchasesAsync(query,
            PaidEventAndPurchaseListener(
                billingResult,activity
            )
        )
    }
}
