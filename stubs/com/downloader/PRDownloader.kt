// Stands in for the PRDownloader library (not served): entry point; downloads run over OkHttp.
package com.downloader

import android.content.Context
import okhttp3.OkHttpClient
import request.DownloadRequest
import java.util.concurrent.TimeUnit

object PRDownloader {
    /** The HTTP client every download uses. */
    internal val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .build()

    fun initialize(context: Context) = Unit

    /** A request that saves [url] as [dirPath]/[fileName]; `build()` then `start(listener)`. */
    fun download(url: String, dirPath: String, fileName: String): DownloadRequest =
        DownloadRequest(url, dirPath, fileName)
}
