// Stand-in for building Play Billing QueryProductDetailsParams from its builder, under the renamed
// name the subscription screen calls.
package params

import com.android.billingclient.api.QueryProductDetailsParams
import products.ProductList

fun ProductDetailsCallback(productList: ProductList): QueryProductDetailsParams = productList.builder.build()
