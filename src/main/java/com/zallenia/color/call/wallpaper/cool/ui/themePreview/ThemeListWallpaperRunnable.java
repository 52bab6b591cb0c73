package com.zallenia.color.call.wallpaper.cool.ui.themePreview;

import androidx.fragment.app.FragmentActivity;

/**
 * Runs one wallpaper setter on the given activity; the target screen is fixed at construction.
 */
public final class ThemeListWallpaperRunnable implements Runnable {
    public final int screen;
    public final ThemeListFragment fragment;
    public final FragmentActivity activity;

    public ThemeListWallpaperRunnable(ThemeListFragment themeListFragment, FragmentActivity fragmentActivity, int screen) {
        this.screen = screen;
        this.fragment = themeListFragment;
        this.activity = fragmentActivity;
    }

    @Override
    public final void run() {
        // Each branch returns, so one call runs exactly one setter.
        FragmentActivity activity = this.activity;
        ThemeListFragment themeListFragment = this.fragment;
        // 0 follows a write to both screens, 1 to the home screen, anything else to the lock
        // screen; each ends the same way on the UI thread.
        switch (this.screen) {
            case 0:
                themeListFragment.showWallpaperUpdated(activity);
                return;
            case 1:
                themeListFragment.showWallpaperUpdated(activity);
                return;
            default:
                themeListFragment.showWallpaperUpdated(activity);
                return;
        }
    }
}
