// Stand-in names: the obfuscated Play Billing types the tree uses, as the real-named stand-ins.
package k4

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails

typealias j_2 = BillingResult
typealias o_2 = ProductDetails
typealias n_2 = ProductDetails.SubscriptionOfferDetails
typealias h_2 = BillingFlowParams.ProductDetailsParams
