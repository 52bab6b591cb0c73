// Stand-in for the Play Billing ProductDetailsParams builder, under the obfuscated name the tree
// uses: c = product details, d = offer token, y() = build.
package z5

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails

class b_2 {
    @JvmField
    var c: ProductDetails? = null

    @JvmField
    var d: String? = null

    fun y(): BillingFlowParams.ProductDetailsParams {
        val details = requireNotNull(c) { "ProductDetails is required for constructing ProductDetailsParams." }
        if (details.subscriptionOfferDetails != null) {
            requireNotNull(d) { "offerToken is required for constructing ProductDetailsParams for subscriptions." }
        }
        return BillingFlowParams.ProductDetailsParams(details)
    }
}
