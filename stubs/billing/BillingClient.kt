// Stand-in for Play Billing's BillingClient under the renamed name the subscription screen uses (= k4.e_2).
package billing

typealias BillingClient = k4.e_2
