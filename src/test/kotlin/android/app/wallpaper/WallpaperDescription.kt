package android.app.wallpaper

/**
 * Test-only placeholder for the API 36 class that Robolectric 4.18.1's WallpaperManager shadow
 * names; without it WallpaperManager cannot load on SDK 35.
 */
class WallpaperDescription
