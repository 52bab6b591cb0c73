// The Play Billing stand-in's store: its own two subscriptions and no purchase, unless a test's own
// call to setPurchase gives the device one.
package com.android.billingclient.api

object BillingStandIn {
    private val products: List<ProductDetails> = listOf(
        subscription("one_week_subscription", "$2.49"),
        subscription("one_year_subscription", "$24.99"),
    )

    private var purchase: Purchase? = null

    /** The products the purchase sheet was opened for, in order (what the store would show). */
    val launchedFlows: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    /** For tests only: the purchase this device holds (null: none). */
    @JvmStatic
    fun setPurchase(purchase: Purchase?) = synchronized(this) { this.purchase = purchase }

    internal fun productDetails(query: QueryProductDetailsParams): MutableList<ProductDetails> =
        query.productList.mapNotNull { wanted ->
            products.firstOrNull { it.productId == wanted.productId && it.productType == wanted.productType }
        }.toMutableList()

    internal fun purchases(productType: String): MutableList<Purchase> = synchronized(this) {
        val held = purchase ?: return ArrayList()
        val isOfType = held.products.all { id -> products.any { it.productId == id && it.productType == productType } }
        if (isOfType) mutableListOf(held) else ArrayList()
    }

    /** The purchase a billing flow for [productId] ends with, or null when the buyer backs out. */
    internal fun purchaseFor(productId: String): Purchase? = synchronized(this) {
        launchedFlows.add(productId)
        purchase?.takeIf { productId in it.products }
    }

    internal fun acknowledge(token: String): Boolean = synchronized(this) {
        val held = purchase?.takeIf { it.purchaseToken == token } ?: return false
        if (!held.isAcknowledged) {
            purchase = Purchase(held.c.put("acknowledged", true).toString(), held.signature)
        }
        true
    }

    private fun subscription(id: String, price: String) =
        ProductDetails(
            id, BillingClient.ProductType.SUBS,
            listOf(
                ProductDetails.SubscriptionOfferDetails(
                    "$id-offer",
                    ProductDetails.PricingPhases(listOf(ProductDetails.PricingPhase(price))),
                )
            ),
        )
}
