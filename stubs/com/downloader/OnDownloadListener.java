// Stands in for the PRDownloader library (not served): result of a download, on the main thread.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
