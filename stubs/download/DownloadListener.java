// Stands in for the PRDownloader library's OnDownloadListener (renamed `download`).
package download;

public interface DownloadListener {
    void onDownloadComplete();

    void onError(DownloadError error);
}
