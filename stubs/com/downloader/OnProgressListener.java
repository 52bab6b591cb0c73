// Stands in for the PRDownloader library (not served): progress of a download, on the main thread.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
