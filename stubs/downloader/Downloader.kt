// Stands in for the PRDownloader library's task runner (renamed `downloader`): starts a request and
// reports to either listener family the app implements.
package downloader

import com.downloader.Error
import com.downloader.OnDownloadListener
import request.DownloadRequest

class Downloader(private val request: DownloadRequest) {

    fun start(listener: v5.DownloadListener): Int = request.start(object : OnDownloadListener {
        override fun onDownloadComplete() = listener.onDownloadComplete()
        override fun onError(error: Error?) = listener.onError(v5.DownloadError(error?.message))
    })

    fun start(listener: download.DownloadListener): Int = request.start(object : OnDownloadListener {
        override fun onDownloadComplete() = listener.onDownloadComplete()
        override fun onError(error: Error?) = listener.onError(download.DownloadError(error?.message))
    })
}
