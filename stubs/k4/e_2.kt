// Stand-in for the Play Billing client implementation, under the obfuscated name the tree uses.
// It answers from BillingStandIn, on the main thread as the store's client does.
package k4

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.BillingStandIn
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

class e_2(
    context: Context,
    private val purchasesUpdatedListener: PurchasesUpdatedListener? = null,
) : BillingClient() {
    private val main = Handler(Looper.getMainLooper())

    @Volatile
    private var connected = false

    override fun startConnection(listener: BillingClientStateListener) {
        // This stub marks itself connected and reports OK at once, unlike Play Billing, which
        // binds to the Play Store service asynchronously and can report a setup failure.
        connected = true
        main.post { listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK)) }
    }

    override fun endConnection() {
        connected = false
    }

    private fun result(): BillingResult =
        BillingResult(if (connected) BillingResponseCode.OK else BillingResponseCode.SERVICE_DISCONNECTED)

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val result = result()
        val list = if (connected) BillingStandIn.productDetails(params) else ArrayList()
        main.post { listener.onProductDetailsResponse(result, list) }
    }

    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val result = result()
        val list = if (connected) BillingStandIn.purchases(params.productType) else ArrayList()
        main.post { listener.onQueryPurchasesResponse(result, list) }
    }

    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!connected) return result()
        val productId = params.productDetailsParamsList.firstOrNull()?.productDetails?.productId
            ?: return BillingResult(BillingResponseCode.DEVELOPER_ERROR)
        val purchase = BillingStandIn.purchaseFor(productId)
        // No purchase screen is shown in this stub: the outcome goes straight to the
        // purchases-updated listener, unlike Play Billing, which opens the store's purchase UI and
        // reports only after the user acts.
        main.post {
            if (purchase != null) {
                purchasesUpdatedListener?.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), mutableListOf(purchase))
            } else {
                purchasesUpdatedListener?.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null)
            }
        }
        return BillingResult(BillingResponseCode.OK)
    }

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val code = when {
            !connected -> BillingResponseCode.SERVICE_DISCONNECTED
            BillingStandIn.acknowledge(params.purchaseToken) -> BillingResponseCode.OK
            else -> BillingResponseCode.ITEM_NOT_OWNED
        }
        main.post { listener.onAcknowledgePurchaseResponse(BillingResult(code)) }
    }
}
