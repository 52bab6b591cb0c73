package com.zallenia.color.call.wallpaper.cool.ui.ringTones;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.zallenia.color.call.wallpaper.cool.utils.AppUtils;
import com.zallenia.color.call.wallpaper.cool.utils.UiExtensionsKt;

import java.io.File;

import kotlinx.coroutines.Dispatchers;

import callback.AdLoadCallback;
import coroutine.BillingUtils;
import download.DownloadError;
import download.DownloadListener;
import path.PathBuilder;
import scope.ScopeFactory;

/**
 * Listener for the ringtone archive download. On completion it hands the archive path to work on
 * the IO dispatcher; on failure it clears the download flag.
 */
public final class RingToneDownloadCallback implements DownloadListener {

    public final AdLoadCallback callback;
    public final File file;
    public final Context context;

    public RingToneDownloadCallback(File file, FragmentActivity fragmentActivity, AdLoadCallback adLoadCallback) {
        this.file = file;
        this.context = fragmentActivity;
        this.callback = adLoadCallback;
    }

    @Override
    public void onDownloadComplete() {
        // The archive is expected at downloadRing.zip inside the given directory, and the
        // completion work receives this path.
        String appendPath = PathBuilder.appendPath(file.getAbsolutePath(), "/downloadRing.zip");
        Log.d("FileDownloadingUtils", "onDownloadComplete:       complete    " + appendPath);
        BillingUtils.launch(ScopeFactory.create(Dispatchers.getIO()), null, null, new RingTonesFragment$downloadFolderFromUrlRingTones$1$2$onDownloadComplete$1(appendPath, context, callback, null), 3);
    }

    @Override
    public void onError(DownloadError error) {
        Log.d("FileDownloadingUtils", "onError:         , " + error);
        Gson gson = AppUtils.gson;
        // The flag is cleared on every error, before the toast and the callback run.
        AppUtils.setBoolean(context, "IS_RINGTONES_DOWNLOAD", false);
        UiExtensionsKt.showShortToast(context, "Please try again");
        callback.invoke("");
    }
}
