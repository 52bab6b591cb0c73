// Stand-in for the Adjust SDK AdjustAdRevenue (not served here).
package com.adjust.sdk

class AdjustAdRevenue(source: String) {
    var adRevenueNetwork: String? = null
    var adRevenueUnit: String? = null

    fun setRevenue(revenue: Double, currency: String?) = Unit
}
