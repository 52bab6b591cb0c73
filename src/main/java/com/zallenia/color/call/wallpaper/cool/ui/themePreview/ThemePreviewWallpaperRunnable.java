package com.zallenia.color.call.wallpaper.cool.ui.themePreview;

import androidx.fragment.app.FragmentActivity;

/**
 * Runs one wallpaper setter of ThemePreviewFragment on the given activity; the target screen is
 * fixed at construction.
 */
public final class ThemePreviewWallpaperRunnable implements Runnable {
    public final int screen;
    public final ThemePreviewFragment fragment;
    public final FragmentActivity activity;

    public ThemePreviewWallpaperRunnable(ThemePreviewFragment themePreviewFragment, FragmentActivity fragmentActivity, int screen) {
        this.screen = screen;
        this.fragment = themePreviewFragment;
        this.activity = fragmentActivity;
    }

    @Override
    public final void run() {
        // Each branch returns, so one call runs exactly one setter.
        FragmentActivity activity = this.activity;
        ThemePreviewFragment themePreviewFragment = this.fragment;
        // 0 follows a write to both screens, 1 to the home screen, anything else to the lock
        // screen; each ends the same way on the UI thread.
        switch (this.screen) {
            case 0:
                themePreviewFragment.showWallpaperUpdated(activity);
                return;
            case 1:
                themePreviewFragment.showWallpaperUpdated(activity);
                return;
            default:
                themePreviewFragment.showWallpaperUpdated(activity);
                return;
        }
    }
}
