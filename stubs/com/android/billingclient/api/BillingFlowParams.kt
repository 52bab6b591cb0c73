// Stand-in for Play Billing BillingFlowParams (the Play Store is not reachable here).
package com.android.billingclient.api

class BillingFlowParams(val productDetailsParamsList: List<ProductDetailsParams?>) {
    class ProductDetailsParams(val productDetails: ProductDetails)
}
