// Stands in for the PRDownloader library's OnDownloadListener (renamed `v5`).
package v5;

public interface DownloadListener {
    void onDownloadComplete();

    void onError(DownloadError error);
}
