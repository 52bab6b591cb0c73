/*
 * Glide bitmap target for applying a wallpaper from the theme list. A ready bitmap goes straight
 * to ThemeListFragment.applyWallpaper. A failed load posts LoadErrorRunnable, with 0, to the UI
 * thread, but only while the fragment still has an activity.
 */
package com.zallenia.color.call.wallpaper.cool.ui.themePreview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ThemeListWallpaperTarget extends CustomTarget<Bitmap> {
    public final Context context;
    public final ThemeListFragment fragment;

    public ThemeListWallpaperTarget(ThemeListFragment themeListFragment, Context context) {
        this.fragment = themeListFragment;
        this.context = context;
    }

    /**
     * There is nothing to release, since the target keeps no reference to the delivered bitmap.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        Activity activity = this.fragment.getActivity();
        // A detached fragment returns null, so a late failure is dropped silently.
        if (activity != null) {
            activity.runOnUiThread(new LoadErrorRunnable(this.fragment, this.context, 0));
        }
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // applyWallpaper reports a failed write itself (LoadErrorRunnable); a Throwable thrown
        // here is dropped.
        try {
            this.fragment.applyWallpaper(bitmap);
        } catch (Throwable th) {
        }
    }
}
