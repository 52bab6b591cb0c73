// Stand-in for the Play Billing QueryProductDetailsParams builder, under the renamed name the
// subscription screen uses (setProducts = setProductList); params.ProductDetailsCallback builds it.
package products

import com.android.billingclient.api.QueryProductDetailsParams

class ProductList(@Suppress("UNUSED_PARAMETER") unused: Any?) {
    internal val builder: QueryProductDetailsParams.Builder = QueryProductDetailsParams.newBuilder()

    fun setProducts(productList: List<QueryProductDetailsParams.Product>) {
        builder.setProductList(productList)
    }
}
