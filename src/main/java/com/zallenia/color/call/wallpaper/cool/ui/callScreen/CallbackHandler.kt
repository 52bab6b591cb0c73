/*
 * Adapts one callback lambda to three listener interfaces, so a single lambda can receive download
 * progress, task success results and consumed values; mode only changes the success path.
 */
package com.zallenia.color.call.wallpaper.cool.ui.callScreen

import com.chartboost.sdk.impl.b2_2
import com.downloader.Progress
import com.google.android.gms.tasks.OnSuccessListener
import download.DownloadCallback
import java.util.function.Consumer

class CallbackHandler(private val mode: Int, private val callback: (Any?) -> Unit) :
    Consumer<Any?>, OnSuccessListener<Any>, DownloadCallback {

    /**
     * Multiplies before dividing so whole-number division keeps the percentage: 250 of 1000 bytes
     * gives 25000 / 1000 = 25.
     */
    override fun onProgress(progress: Progress?) {
        // Reports the download progress as a percentage
        callback.invoke((progress!!.currentBytes * 100 / progress.totalBytes).toInt())
    }

    override fun onSuccess(result: Any?) {
        // Mode 0 hands both the callback and the result to b2_2.a instead of invoking the callback
        // here, and every other mode invokes it directly.
        when (mode) {
            0 -> {
                b2_2.a(callback, result)
            }

            1 -> {
                callback.invoke(result)
            }

            else -> {
                callback.invoke(result)
            }
        }
    }

    override fun accept(t: Any?) {
        when (mode) {
            0 -> {
                callback.invoke(t)
            }

            1 -> {
                callback.invoke(t)
            }

            2 -> {
                callback.invoke(t)
            }

            else -> {
                callback.invoke(t)
            }
        }
    }
}
