// Stands in for the PRDownloader library's OnProgressListener (renamed `download`).
package download;

public interface DownloadCallback extends com.downloader.OnProgressListener {
}
