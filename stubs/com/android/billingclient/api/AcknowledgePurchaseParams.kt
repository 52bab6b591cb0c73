// Stand-in for Play Billing AcknowledgePurchaseParams (the Play Store is not reachable here).
package com.android.billingclient.api

class AcknowledgePurchaseParams(val purchaseToken: String)
