/*
 * Receives the outcome of a ringtone archive download. On success it builds the archive path
 * inside the given directory and starts RingTonesUnzipStep, passing on the context and callback,
 * in a new coroutine scope on the IO dispatcher. On failure it logs, clears the
 * "IS_RINGTONES_DOWNLOAD" preference, shows a retry toast and calls back with an empty string.
 */
package com.zallenia.color.call.wallpaper.cool.ui.ringTones;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.zallenia.color.call.wallpaper.cool.utils.AppUtils;
import com.zallenia.color.call.wallpaper.cool.utils.UiExtensionsKt;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import download.DownloadError;
import download.DownloadListener;

public final class RingToneDownloadCallback implements DownloadListener {

    public final Function1<? super String, Unit> callback;
    public final File file;
    public final Context context;

    public RingToneDownloadCallback(File file, FragmentActivity fragmentActivity, Function1<? super String, Unit> callback) {
        this.file = file;
        this.context = fragmentActivity;
        this.callback = callback;
    }

    @Override
    public void onDownloadComplete() {
        // The file name is fixed, so this path only finds the archive if the downloader saved it
        // as downloadRing.zip in this same directory.
        String archivePath = file.getAbsolutePath() + "/downloadRing.zip";
        Log.d("FileDownloadingUtils", "onDownloadComplete:       complete    " + archivePath);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RingTonesUnzipStep(archivePath, context, callback, null));
    }

    @Override
    public void onError(DownloadError error) {
        Log.d("FileDownloadingUtils", "onError:         , " + error);
        AppUtils.setBoolean(context, "IS_RINGTONES_DOWNLOAD", false);
        UiExtensionsKt.showShortToast(context, "Please try again");
        // On failure the callback always fires, with an empty string as its value.
        callback.invoke("");
    }
}
