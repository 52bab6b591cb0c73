// Stands in for the PRDownloader library's request (renamed `request`): one HTTP GET of url saved
// as dirPath/fileName over OkHttp, with progress and the result posted to the main thread.
package request

import android.os.Handler
import android.os.Looper
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.OnProgressListener
import com.downloader.PRDownloader
import com.downloader.Progress
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger

open class DownloadRequest(private val url: String, private val dirPath: String, private val fileName: String) {

    private var progressListener: OnProgressListener? = null

    fun build(): DownloadRequest = this

    fun setOnProgressListener(listener: OnProgressListener): DownloadRequest {
        progressListener = listener
        return this
    }

    /** Starts the download and returns its id. */
    fun start(listener: OnDownloadListener): Int {
        // Ids here come from one counter for the whole process, so every call gets a new id even
        // for the same file, unlike PRDownloader, which derives the id from url, dirPath and
        // fileName.
        val id = ids.incrementAndGet()
        val main = Handler(Looper.getMainLooper())
        val call = try {
            PRDownloader.client.newCall(Request.Builder().url(url).build())
        } catch (e: IllegalArgumentException) {
            main.post { listener.onError(Error(e.message)) }
            return id
        }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { listener.onError(Error(e.toString())) }
            }

            override fun onResponse(call: Call, response: Response) {
                val file = File(dirPath, fileName)
                try {
                    response.use {
                        if (!it.isSuccessful) throw IOException("HTTP ${it.code()} for $url")
                        val body = it.body() ?: throw IOException("no body for $url")
                        val total = body.contentLength()
                        File(dirPath).mkdirs()
                        body.byteStream().use { input ->
                            file.outputStream().use { output ->
                                val buffer = ByteArray(8192)
                                var done = 0L
                                while (true) {
                                    val read = input.read(buffer)
                                    if (read == -1) break
                                    output.write(buffer, 0, read)
                                    done += read
                                    val progress = Progress(done, total)
                                    progressListener?.let { l -> main.post { l.onProgress(progress) } }
                                }
                            }
                        }
                    }
                    main.post { listener.onDownloadComplete() }
                } catch (e: IOException) {
                    file.delete()
                    main.post { listener.onError(Error(e.toString())) }
                }
            }
        })
        return id
    }

    /** The same download, reported to the renamed `download` listener family. */
    fun start(listener: download.DownloadListener): Int = downloader.Downloader(this).start(listener)

    private companion object {
        val ids = AtomicInteger()
    }
}
