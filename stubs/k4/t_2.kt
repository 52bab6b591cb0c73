// Stand-in for the Play Billing QueryProductDetailsParams.Product builder, under the obfuscated
// name the tree uses: a = product id, b = product type, a() = build.
package k4

import com.android.billingclient.api.QueryProductDetailsParams

class t_2(@Suppress("UNUSED_PARAMETER") unused: Int) {
    @JvmField
    var a: String? = null

    @JvmField
    var b: String? = null

    fun a(): QueryProductDetailsParams.Product =
        QueryProductDetailsParams.Product.newBuilder()
            .setProductId(requireNotNull(a) { "Product id must be provided." })
            .setProductType(requireNotNull(b) { "Product type must be provided." })
            .build()
}
