// Stand-in for Play Billing ProductDetails (the Play Store is not reachable here).
package com.android.billingclient.api

class ProductDetails(
    val productId: String,
    val productType: String,
    val title: String,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?,
) {
    /** The tree's obfuscated names: c = productId, h = subscriptionOfferDetails, a() = one-time offer. */
    @JvmField
    val c: String = productId

    @JvmField
    val h: List<SubscriptionOfferDetails>? = subscriptionOfferDetails

    fun a(): OneTimePurchaseOfferDetails? = oneTimePurchaseOfferDetails

    class SubscriptionOfferDetails(val offerToken: String, val pricingPhases: PricingPhases) {
        /** The tree's obfuscated name for [offerToken]. */
        @JvmField
        val a: String = offerToken
    }

    class PricingPhases(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase(
        val formattedPrice: String,
        val priceAmountMicros: Long,
        val priceCurrencyCode: String,
        val billingPeriod: String,
    )

    class OneTimePurchaseOfferDetails(val formattedPrice: String, val offerToken: String?) {
        /** The tree's obfuscated name for [offerToken]. */
        @JvmField
        val a: String? = offerToken
    }
}
