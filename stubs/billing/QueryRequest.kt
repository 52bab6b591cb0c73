// Stand-in for building Play Billing QueryPurchasesParams, under the renamed name the
// subscription screen calls.
package billing

import com.android.billingclient.api.QueryPurchasesParams

fun QueryRequest(builder: BillingRequestBuilder): QueryPurchasesParams =
    QueryPurchasesParams.newBuilder()
        .setProductType(requireNotNull(builder.productType) { "Product type must be set" })
        .build()
