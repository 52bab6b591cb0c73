package com.zallenia.color.call.wallpaper.cool.ui.ringTones

import android.content.Context
import com.zallenia.color.call.wallpaper.cool.utils.AppUtils
import com.zallenia.color.call.wallpaper.cool.utils.FileUtils
import com.zallenia.color.call.wallpaper.cool.utils.showShortToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The work RingToneDownloadCallback starts once the ringtone archive is saved: unzip it into
 * cacheDir, store the flag and hand the archive path on. If unzip fails, an empty path is handed
 * on, as for a failed download.
 */
class RingTonesUnzipStep(
    private val downloadedFilePath: String,
    private val context: Context,
    private val callback: (String) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (FileUtils.unzip(downloadedFilePath, context.cacheDir.absolutePath)) {
            AppUtils.putBoolean(context, "IS_RINGTONES_DOWNLOAD", true)
            callback(downloadedFilePath)
        } else withContext(Dispatchers.Main) {
            // As for a failed download: the waiting dialog closes with a try-again message.
            context.showShortToast("Please try again")
            callback("")
        }
    }
}
