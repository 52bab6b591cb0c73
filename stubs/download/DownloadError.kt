// Stands in for the PRDownloader library's Error (renamed `download`).
package download

class DownloadError(message: String?) : com.downloader.Error(message)
