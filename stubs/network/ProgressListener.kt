// Stand-in for a renamed download progress listener (library internal).
package network

interface ProgressListener {
    fun onProgress(totalBytes: Long, bytesRead: Long)
}
