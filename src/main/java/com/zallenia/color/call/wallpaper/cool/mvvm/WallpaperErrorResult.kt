/*
 * CallState subtype for the error case, constructed from a Throwable.
 */
package com.zallenia.color.call.wallpaper.cool.mvvm

class WallpaperErrorResult(msg: Throwable) : CallState()
