// Stand-in for Play Billing's BillingClient under the renamed name the subscription screen uses:
// the stand-in's working client k4.e_2 (answers from BillingStandIn: unpaid unless a test sets a
// purchase).
package billing

typealias BillingClient = k4.e_2
