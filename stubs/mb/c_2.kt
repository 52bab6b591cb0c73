// Stand-in for the Play Billing QueryProductDetailsParams builder, under the obfuscated name the
// tree uses (E = setProductList); v3.f_2 builds the params from it.
package mb

import com.android.billingclient.api.QueryProductDetailsParams

class c_2(@Suppress("UNUSED_PARAMETER") unused: Any?) {
    internal val builder: QueryProductDetailsParams.Builder = QueryProductDetailsParams.newBuilder()

    fun E(productList: List<QueryProductDetailsParams.Product>) {
        builder.setProductList(productList)
    }
}
