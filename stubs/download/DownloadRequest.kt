// Stands in for the PRDownloader library's request (renamed `download`): the same request, with the
// listener slot a merged dispatcher reads.
package download

open class DownloadRequest(url: String, dirPath: String, fileName: String) :
    request.DownloadRequest(url, dirPath, fileName) {
    @JvmField
    var listener: Any? = null
}
