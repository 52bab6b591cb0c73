// Stand-in for Play Billing BillingClient (the Play Store is not reachable here); the working
// client is k4.e_2, answering from BillingStandIn.
package com.android.billingclient.api

import android.app.Activity

abstract class BillingClient {
    abstract fun startConnection(listener: BillingClientStateListener)

    abstract fun endConnection()

    abstract fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener)

    abstract fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener)

    abstract fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult

    abstract fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener)

    // The tree's obfuscated names for the calls above.
    fun o(listener: BillingClientStateListener) = startConnection(listener)

    fun l(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
        queryProductDetailsAsync(params, listener)

    fun i(activity: Activity, params: BillingFlowParams): BillingResult = launchBillingFlow(activity, params)

    fun queryPurchases(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
        queryPurchasesAsync(params, listener)

    fun d(params: k4.b_2, listener: AcknowledgePurchaseResponseListener) =
        acknowledgePurchase(AcknowledgePurchaseParams(requireNotNull(params.b) { "Purchase token must be set" }), listener)

    /**
     * Only five response codes exist in this stub; Play Billing also defines others, such as
     * SERVICE_UNAVAILABLE (2) and ERROR (6).
     */
    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val DEVELOPER_ERROR = 5
        const val ITEM_NOT_OWNED = 8
    }

    /**
     * Only SUBS is defined here; Play Billing also has INAPP ("inapp").
     */
    object ProductType {
        const val SUBS = "subs"
    }
}
