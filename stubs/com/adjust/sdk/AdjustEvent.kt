// Stand-in for the Adjust SDK AdjustEvent (not served here).
package com.adjust.sdk

class AdjustEvent(eventToken: String) {
    var callbackId: String? = null
}
