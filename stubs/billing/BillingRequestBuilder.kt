// Stand-in for the Play Billing QueryPurchasesParams builder, under the renamed name the
// subscription screen uses; QueryRequest builds the params from it.
package billing

class BillingRequestBuilder {
    var productType: String? = null
}
