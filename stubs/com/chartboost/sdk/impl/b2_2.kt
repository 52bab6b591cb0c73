// Stand-in for a renamed Chartboost helper (ad SDK, not rebuilt): hands a task result to a callback.
package com.chartboost.sdk.impl

object b2_2 {
    @JvmStatic
    fun a(callback: (Any?) -> Unit, result: Any?) {
        callback(result)
    }
}
