// Stand-in for Play Billing BillingResult (the Play Store is not reachable here).
package com.android.billingclient.api

class BillingResult(val responseCode: Int) {
    /** The tree's obfuscated name for [responseCode] (as k4.j_2). */
    @JvmField
    val a: Int = responseCode
}
