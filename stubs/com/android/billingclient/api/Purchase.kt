// Stand-in for Play Billing Purchase (the Play Store is not reachable here): read from the
// purchase JSON as the store would hand it over, with its signature.
package com.android.billingclient.api

import org.json.JSONObject

class Purchase(val originalJson: String, val signature: String) {
    /** The tree's obfuscated name for the parsed purchase JSON. */
    @JvmField
    val c: JSONObject = JSONObject(originalJson)

    val products: List<String>
        get() {
            val ids = ArrayList<String>()
            val array = c.optJSONArray("productIds")
            if (array != null) {
                for (i in 0 until array.length()) ids.add(array.optString(i))
            } else if (c.has("productId")) {
                ids.add(c.optString("productId"))
            }
            return ids
        }

    /** 1 purchased, 2 pending (JSON state 4), 0 unspecified. */
    val purchaseState: Int
        get() = when (c.optInt("purchaseState", 0)) {
            4 -> PurchaseState.PENDING
            0 -> PurchaseState.PURCHASED
            else -> PurchaseState.UNSPECIFIED_STATE
        }

    val purchaseToken: String
        get() = c.optString("token", c.optString("purchaseToken"))

    val isAcknowledged: Boolean
        get() = c.optBoolean("acknowledged", true)

    /** The tree's obfuscated name for [purchaseState]. */
    fun a(): Int = purchaseState

    /** The tree's obfuscated name for [products]. */
    fun b(): List<String> = products

    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}
