/*
 * Listens for the end of one of two zip downloads, with mode picking which one: 0 for avatars and
 * any other value for ringtones. An error clears the matching stored download flag, and in avatar
 * mode it then calls FileUtils.downloadAssets. Completion builds the zip path inside folder and
 * passes it to FileDownloadingUtils on an IO coroutine. The downloader must have written the zip
 * into folder under that exact name.
 */
package com.zallenia.color.call.wallpaper.cool.utils

import android.content.Context
import download.DownloadError
import download.DownloadListener
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FileDownloadCallback(
    private val folder: File,
    private val context: Context,
    private val mode: Int
) : DownloadListener {

    override fun onError(error: DownloadError) {
        when (mode) {
            0 -> {
                "onError:         , $error".let { it }

                AppUtils.saveBoolean(context, "IS_AVATAR_DOWNLOADED", false)

                FileUtils.downloadAssets(context)
            }

            else -> {
                "onError:         , $error".let { it }

                AppUtils.saveBoolean(context, "IS_RINGTONES_DOWNLOAD", false)

            }
        }
    }

    override fun onDownloadComplete() {
        when (mode) {
            0 -> {
                // The name is fixed per mode, so it must match the file name the download request
                // used.
                val zipPath = folder.absolutePath + "/downloadAvatar.zip"

                "onDownloadComplete:       complete    $zipPath".let { it }

                // A new IO scope is used so the zip handling does not block the thread that
                // delivers the callback.
                CoroutineScope(Dispatchers.IO).launch(
                    block = { FileDownloadingUtils.onAvatarDownloadComplete(zipPath, context) }
                )
            }

            else -> {
                val zipPath = folder.absolutePath + "/downloadRing.zip"

                "onDownloadComplete:       complete    $zipPath".let { it }

                CoroutineScope(Dispatchers.IO).launch(
                    block = { FileDownloadingUtils.onRingtonesDownloadComplete(zipPath, context) }
                )
            }
        }
    }
}
