/*
 * Wraps a Kotlin lambda as a Play Tasks OnSuccessListener, forwarding the untyped result
 * unchanged.
 */
package com.zallenia.color.call.wallpaper.cool

import com.google.android.gms.tasks.OnSuccessListener

class OnSuccessAdapter(private val callback: (Any?) -> Unit) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        callback.invoke(result)
    }
}
