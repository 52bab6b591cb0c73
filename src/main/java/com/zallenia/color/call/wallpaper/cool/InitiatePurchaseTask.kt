/*
 * Builds billing requests for the single product id held in activity.prefix. run puts that id,
 * with the type string subs, into a query object and passes the query to billingClient.l together
 * with a PurchaseCallback. The companion's onProductDetailsResponse takes a billing result and a
 * product list. Only when billingResult.a is 0 and the list is non-empty does it build flow
 * parameters from the first product's first offer token and pass them, with the activity, to
 * billingClient.i. runCatching absorbs exceptions in run, and the catch block absorbs them in the
 * handler.
 */
package com.zallenia.color.call.wallpaper.cool

import com.google.common.collect.ImmutableList
import k4.g_2
import k4.h_2
import k4.j_2
import k4.n_2
import k4.o_2
import k4.t_2
import z5.b_2
import java.util.ArrayList

class InitiatePurchaseTask(private val activity: BaseActivity<*>) {
    companion object {
        fun onProductDetailsResponse(activity: BaseActivity<*>, billingResult: j_2, productDetailsList: List<o_2?>) {
            if (billingResult.a == 0) {
                if (productDetailsList.size > 0) {
                    try {
                        // Only the first list element is used. A null element or an empty offer
                        // list throws and ends in the catch block.
                        val offerDetails: List<n_2>? = productDetailsList.get(0)!!.h
                        var productDetailsParams: h_2? = null
                        // Offer token of the first subscription offer, if any
                        val selectedOfferToken: String? = offerDetails?.get(0)?.a
                        val flowParamsBuilder = g_2()
                        if (selectedOfferToken != null) {
                            val paramsBuilder = b_2()
                            val productDetails = productDetailsList.get(0)!!
                            paramsBuilder.c = productDetails
                            if (productDetails.a() != null) {
                                val oneTimeOfferToken = productDetails.a()!!.a
                                if (oneTimeOfferToken != null) {
                                    paramsBuilder.d = oneTimeOfferToken
                                }
                            }
                            // This assignment comes after the one above, so d ends up holding
                            // selectedOfferToken whenever this block runs.
                            paramsBuilder.d = selectedOfferToken
                            productDetailsParams = paramsBuilder.y()
                        }
                        // When no offer token was found, productDetailsParams is still null, and
                        // that null is what goes to zc.e_2.v.
                        flowParamsBuilder.d = ArrayList(zc.e_2.v(productDetailsParams))
                        val flowParams = flowParamsBuilder.b()
                        activity.billingClient?.i(activity, flowParams)
                    } catch (e: Exception) {
                        e.message
                    }
                }
            }
        }
    }

    fun run()  {
        runCatching {
            val productIds: MutableList<String> = ArrayList()
            productIds.add(activity.prefix)
            val subq = mb.c_2(null as Any?)
            val product = t_2(0)
            product.a = activity.prefix
            product.b = "subs"
            // The query holds exactly one product, with prefix as its id and subs as its type.
            subq.E(ImmutableList.of(product.a()))
            val queryProductDetailsParams = v3.f_2(subq)
            activity.billingClient?.l(queryProductDetailsParams, PurchaseCallback(activity, 0))
        }
    }
}
