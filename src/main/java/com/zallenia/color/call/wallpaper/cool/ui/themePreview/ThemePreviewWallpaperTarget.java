/*
 * Glide bitmap target for applying a wallpaper from the theme preview. A ready bitmap is handed to
 * ThemePreviewFragment.applyWallpaper, which also receives the fragment itself as its first
 * argument. A failed load posts LoadErrorRunnable, with 1, to the UI thread if the fragment is
 * still attached.
 */
package com.zallenia.color.call.wallpaper.cool.ui.themePreview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ThemePreviewWallpaperTarget extends CustomTarget<Bitmap> {
    public final Context context;
    public final ThemePreviewFragment fragment;

    public ThemePreviewWallpaperTarget(ThemePreviewFragment themePreviewFragment, Context context) {
        this.fragment = themePreviewFragment;
        this.context = context;
    }

    /**
     * This is empty because the target holds no bitmap field to clear.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        Activity activity = this.fragment.getActivity();
        // getActivity is null once the fragment is detached, and the failure then goes unreported.
        if (activity != null) {
            activity.runOnUiThread(new LoadErrorRunnable(this.fragment, this.context, 1));
        }
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        ThemePreviewFragment themePreviewFragment = this.fragment;
        // applyWallpaper reports a failed write itself (LoadErrorRunnable); a Throwable thrown
        // here is dropped.
        try {
            themePreviewFragment.applyWallpaper(themePreviewFragment, bitmap);
        } catch (Throwable th) {
        }
    }
}
