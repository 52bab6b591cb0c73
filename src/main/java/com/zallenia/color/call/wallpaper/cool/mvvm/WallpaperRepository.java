/*
 * Holds the WallpaperApi passed in, as a public final field.
 */
package com.zallenia.color.call.wallpaper.cool.mvvm;

public final class WallpaperRepository {
    public final WallpaperApi api;

    public WallpaperRepository(WallpaperApi api) {
        this.api = api;
    }
}
