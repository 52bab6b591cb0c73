// Stand-in for the Play Billing BillingFlowParams builder, under the obfuscated name the tree uses.
package k4

import com.android.billingclient.api.BillingFlowParams

class g_2 {
    /** The product details params list. */
    @JvmField
    var d: ArrayList<h_2?>? = null

    // The same renamed name also stands for a Firebase SharedPreferences queue (w1_2 kind 12): key a,
    // separator b, items e.
    @JvmField
    var a: Any? = null

    @JvmField
    var b: Any? = null

    @JvmField
    var e: Any? = null

    fun b(): BillingFlowParams {
        val list = d
        require(!list.isNullOrEmpty()) { "Details of the products must be provided." }
        return BillingFlowParams(list)
    }
}
