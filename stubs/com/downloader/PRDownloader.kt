// Stands in for the PRDownloader library (not served): entry point; downloads run over OkHttp.
package com.downloader

import android.content.Context
import okhttp3.OkHttpClient
import request.DownloadRequest
import java.util.concurrent.TimeUnit

object PRDownloader {
    private var sharedClient: OkHttpClient? = null

    /** The HTTP client every download uses. */
    @JvmStatic
    @get:Synchronized
    val client: OkHttpClient
        get() = sharedClient ?: OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build().also { sharedClient = it }

    @JvmStatic
    fun initialize(context: Context) {
        client
    }

    /** A request that saves [url] as [dirPath]/[fileName]; `build()` then `start(listener)`. */
    @JvmStatic
    fun download(url: String, dirPath: String, fileName: String): DownloadRequest =
        DownloadRequest(url, dirPath, fileName)
}
