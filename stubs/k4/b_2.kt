// Stand-in for Play Billing AcknowledgePurchaseParams, under the obfuscated name the tree uses
// (b = purchase token); BillingClient.d hands it on as AcknowledgePurchaseParams.
package k4

class b_2 {
    @JvmField
    var b: String? = null
}
