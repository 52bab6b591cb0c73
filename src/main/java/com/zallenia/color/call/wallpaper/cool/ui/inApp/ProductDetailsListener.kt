/*
 * When billingResult.a is 0, finds each entry in productDetailsList whose c field equals item,
 * builds a one-element params list from that entry and the token taken from its first h element,
 * and passes it with the fragment's activity to billingClient.i. Nothing happens for any other
 * result, and the call is skipped when the fragment has no activity.
 */
package com.zallenia.color.call.wallpaper.cool.ui.inApp

import k4.g_2
import k4.h_2
import k4.j_2
import k4.o_2
import k4.p_2

class ProductDetailsListener(
    val fragment: SubscriptionFragment,
    val item: String,
) : p_2 {
    override fun a(
        billingResult: j_2,
        productDetailsList: ArrayList<o_2>
    ) {
        if (billingResult.a == 0) {
            for (productDetails in productDetailsList) {
                // Matching uses exact string equality and the loop has no break, so a list without
                // item does nothing, and duplicate matches each trigger a call.
                if (productDetails.c == item) {
                    val subscriptionOfferDetails = productDetails.h
                    // productDetailsParams is null when h, its first element, or that element's a
                    // is null.
                    val productDetailsParams: h_2? = subscriptionOfferDetails?.get(0)?.a?.let { token ->
                        z5.b_2().apply {
                            c = productDetails
                            productDetails.a()?.a?.let { d = it }
                            d = token
                        }.y()
                    }
                    val productDetailsParamsList = listOf(productDetailsParams)
                    val billingFlowParams = g_2().apply {
                        d = ArrayList(productDetailsParamsList)
                    }.b()
                    fragment.activity?.let { activity ->
                        fragment.billingClient?.i(activity, billingFlowParams)
                    }
                }
            }
        }
    }


}
