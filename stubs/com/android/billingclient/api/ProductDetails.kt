// Stand-in for Play Billing ProductDetails (the Play Store is not reachable here).
package com.android.billingclient.api

class ProductDetails(
    val productId: String,
    val productType: String,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?,
) {
    /** The tree's obfuscated names: c = productId, h = subscriptionOfferDetails, a() = one-time offer (none: the stand-in sells subscriptions only). */
    @JvmField
    val c: String = productId

    @JvmField
    val h: List<SubscriptionOfferDetails>? = subscriptionOfferDetails

    fun a(): OneTimePurchaseOfferDetails? = null

    /** a = offer token. */
    class SubscriptionOfferDetails(@JvmField val a: String, val pricingPhases: PricingPhases)

    class PricingPhases(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase(val formattedPrice: String)

    /** a = offer token. */
    class OneTimePurchaseOfferDetails(@JvmField val a: String?)
}
