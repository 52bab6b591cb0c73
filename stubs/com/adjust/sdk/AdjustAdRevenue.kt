// Stand-in for the Adjust SDK AdjustAdRevenue (not served here).
package com.adjust.sdk

class AdjustAdRevenue(val source: String) {
    var revenue: Double? = null
        private set
    var currency: String? = null
        private set
    var adRevenueNetwork: String? = null
    var adRevenueUnit: String? = null

    fun setRevenue(revenue: Double, currency: String?) {
        this.revenue = revenue
        this.currency = currency
    }
}
