// Stands in for the PRDownloader library's Error (renamed `v5`).
package v5

class DownloadError(message: String?) : com.downloader.Error(message)
