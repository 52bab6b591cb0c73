package com.zallenia.color.call.wallpaper.cool.ui.themePreview;

import androidx.fragment.app.FragmentActivity;

/**
 * Runs one wallpaper setter on the given activity; the target screen is fixed at construction.
 */
public final class ThemeListWallpaperRunnable implements Runnable {
    public final int screen;
    public final ThemeListFragment fragment;
    public final FragmentActivity activity;

    public ThemeListWallpaperRunnable(ThemeListFragment themeListFragment, FragmentActivity fragmentActivity, int i) {
        this.screen = i;
        this.fragment = themeListFragment;
        this.activity = fragmentActivity;
    }

    @Override
    public final void run() {
        // Each branch returns, so one call runs exactly one setter.
        int screen = this.screen;
        FragmentActivity activity = this.activity;
        ThemeListFragment themeListFragment = this.fragment;
        // 0 sets both screens, 1 the home screen, anything else the lock screen
        switch (screen) {
            case 0:
                ThemeListFragment$setWallpaperOnBothScreen$1.setWallpaper(themeListFragment, activity);
                return;
            case 1:
                ThemeListFragment$setWallpaperOnHomeScreen$1.setWallpaper(themeListFragment, activity);
                return;
            default:
                ThemeListFragment$setWallpaperOnLockScreen$1.setWallpaper(themeListFragment, activity);
                return;
        }
    }
}
