// Stand-in names: the obfuscated Play Billing listener interfaces the subscription screen
// implements, each handing the real-named callback on to its renamed method.
package k4

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener

/** ProductDetailsResponseListener: a = onProductDetailsResponse. */
interface p_2 : ProductDetailsResponseListener {
    fun a(billingResult: BillingResult, productDetailsList: ArrayList<ProductDetails>)

    /**
     * Copies the billing library's list into a new ArrayList before handing it on, so a changes
     * the copy, not the list the library passed.
     */
    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: MutableList<ProductDetails>) =
        a(billingResult, ArrayList(productDetailsList))
}

/** PurchasesUpdatedListener: a = onPurchasesUpdated. */
interface s_2 : PurchasesUpdatedListener {
    fun a(billingResult: BillingResult, list: MutableList<Purchase>?)

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) =
        a(billingResult, purchases)
}

/** AcknowledgePurchaseResponseListener: b = onAcknowledgePurchaseResponse. */
interface r : AcknowledgePurchaseResponseListener {
    fun b(billingResult: BillingResult)

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) = b(billingResult)
}

/** PurchasesResponseListener: c = onQueryPurchasesResponse. */
interface c_2 : PurchasesResponseListener {
    fun c(billingResult: BillingResult, list: MutableList<Purchase>)

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) =
        c(billingResult, purchases)
}
