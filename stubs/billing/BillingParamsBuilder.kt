// Stand-in for the Play Billing QueryProductDetailsParams.Product builder, under the renamed name
// the subscription screen uses.
package billing

import com.android.billingclient.api.QueryProductDetailsParams

class BillingParamsBuilder(@Suppress("UNUSED_PARAMETER") unused: Int) {
    var productId: String? = null
    var productType: String? = null

    fun build(): QueryProductDetailsParams.Product =
        QueryProductDetailsParams.Product.newBuilder()
            .setProductId(requireNotNull(productId) { "Product id must be provided." })
            .setProductType(requireNotNull(productType) { "Product type must be provided." })
            .build()
}
