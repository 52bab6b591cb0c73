/*
 * Runs the subscription paywall screen. onCreateView builds a BillingClient only when the fragment
 * has an activity and starts its connection. onResume asks it for existing "subs" purchases, and
 * onDestroy ends the connection and clears the reference. onViewCreated fills the weekly and
 * yearly price labels from shared preferences, with fixed fallback text, and routes each button to
 * SubscriptionClickListener under its own code. queryProducts requests details for the current
 * productId on the UI thread when the network is up. AdsHelper.adLoading is set true while the
 * view exists and false when it is torn down.
 */
package com.zallenia.color.call.wallpaper.cool.ui.inApp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.binding.SubscriptionBinding
import billing.BillingClient
import billing.BillingParamsBuilder
import billing.BillingRequestBuilder
import billing.QueryRequest
import collect.Lists
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ads.AdsHelper
import com.zallenia.color.call.wallpaper.cool.utils.NetworkUtils
import params.ProductDetailsCallback
import products.ProductList

class SubscriptionFragment : Fragment() {

    lateinit var binding: SubscriptionBinding
    /**
     * Read only when showProductDetails runs, so whatever value it holds at that moment is the
     * product queried.
     */
    var productId = "one_year_subscription"
    /**
     * Null before a successful onCreateView and after onDestroy. Every call goes through ?., so
     * billing calls made then are skipped silently.
     */
    var billingClient: BillingClient? = null

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SubscriptionBinding.bind(
            layoutInflater.inflate(
                R.layout.fragment_subscription,
                container,
                false
            )
        )
        val activity = activity
        if (activity != null) {
            billingClient =
                BillingClient(activity, PurchaseListener(this)).apply {
                    startConnection(retrofit2.a())
                }
        }
        return binding.root
    }


    override fun onDestroy() {
        super.onDestroy()
        billingClient?.endConnection()
        billingClient = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AdsHelper.adLoading = false
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, after onCreateView has created the client.
        billingClient?.queryPurchases(
            QueryRequest(BillingRequestBuilder().apply { productType = "subs" }),
            PurchaseListener(this)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AdsHelper.adLoading = true
        binding.closeBtn.setOnClickListener(SubscriptionClickListener(this,0))
        // The missing-key default is "", so the value is empty when nothing is stored and null
        // only when there is no context. Both cases fall back below.
        val weeklyPrice = context?.let { it.getSharedPreferences(
            "App_Preferences",
            DEFAULT_FLAG
        ).getString("weeklyPrice","").toString()}
        val yearly = context?.let { it.getSharedPreferences(
            "App_Preferences",
            DEFAULT_FLAG
        ).getString("yearlyPrice","").toString() }
        if (!weeklyPrice.isNullOrEmpty()) {
            binding.plan12.text = "${weeklyPrice} / Week"
        } else {
            binding.plan12.text = "$1.99 / Week"
        }
        if (!yearly.isNullOrEmpty()) {
            binding.plan32.text = "${yearly} / Year"
        } else {
            binding.plan32.text = "$39.99 / Year"
        }
        // Codes 1 to 6, plus 0 on the close button, are the only thing that tells
        // SubscriptionClickListener which control was tapped, so each code must stay unique.
        binding.weeklyPlan.setOnClickListener(SubscriptionClickListener(this,1))
        binding.yearlyPlan.setOnClickListener(SubscriptionClickListener(this,2))
        binding.subscribeBtn.setOnClickListener(SubscriptionClickListener(this,3))
        binding.privacyPolicy.setOnClickListener(SubscriptionClickListener(this,4))
        binding.manageSubscription.setOnClickListener(SubscriptionClickListener(this,5))
        binding.termsConditions.setOnClickListener(SubscriptionClickListener(this,6))
    }

    fun queryProducts() {
        activity?.let {
            val thisFrag = this

            // When the caller is already on the UI thread, runOnUiThread runs the block at once
            // and runCatching swallows its errors. From another thread the block is posted, and
            // its errors are not caught here.
            runCatching {
                it.runOnUiThread {
                    showProductDetails(it, thisFrag)
                }
            }
        }
    }

    private fun showProductDetails(activity: FragmentActivity, thisFrag: SubscriptionFragment) {
        // Offline, only a toast is shown and no query is sent.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            val productId = thisFrag.productId
            val productDetailsList = productId.let {
                // Builds one "subs" entry for the current productId and wraps it as the single
                // item of the product list.
                BillingParamsBuilder(0).apply {
                    this.productId = it
                    productType = "subs"
                }.build()
            }
            val productIdList = Lists.of(productDetailsList)
            val productList = ProductList(null)
            productList.setProducts(productIdList)
            // The listener receives the same productId that was queried, so the result can be
            // matched to its request.
            thisFrag.billingClient?.queryProductDetailsAsync(
                ProductDetailsCallback(productList),
                ProductDetailsListener(
                    thisFrag,
                    productId
                )
            )
        } else {
            Toast.makeText(activity, "Please check your internet connection or try again later", Toast.LENGTH_SHORT).show()
        }
    }

}
