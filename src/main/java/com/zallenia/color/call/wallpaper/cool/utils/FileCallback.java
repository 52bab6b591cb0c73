/*
 * Turns the two outcomes of a download into one string callback: the full file path on completion,
 * or an empty string on error.
 */
package com.zallenia.color.call.wallpaper.cool.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import v5.DownloadError;
import v5.DownloadListener;

import java.io.File;

public final class FileCallback implements DownloadListener {
    public final File file;
    public final String fileName;
    public final Function1<String, Unit> callback;

    public FileCallback(File file, String fileName, Function1<String, Unit> callback) {
        this.file = file;
        this.fileName = fileName;
        this.callback = callback;
    }

    @Override // v5.DownloadListener
    public final void onError(DownloadError error) {
        // The DownloadError is not passed on; the callback gets an empty string instead of a path.
        this.callback.invoke("");
    }

    @Override // v5.DownloadListener
    public final void onDownloadComplete() {
        // The file field is used as the directory. A directory /data/x and the name a.png give
        // /data/x/a.png.
        String path = new StringBuilder(this.file.getAbsolutePath()).append("/").append(this.fileName).toString();
        this.callback.invoke(path);
    }
}
