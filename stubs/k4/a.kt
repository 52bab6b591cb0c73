// Stand-in for the Play Billing AcknowledgePurchaseParams builder, under the obfuscated name the
// tree uses (a = purchase token).
package k4

class a(@Suppress("UNUSED_PARAMETER") unused: Int) {
    @JvmField
    var a: String? = null
}
