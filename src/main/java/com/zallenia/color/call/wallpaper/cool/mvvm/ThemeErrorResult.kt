/*
 * UiState subtype for the error case, constructed from a Throwable.
 */
package com.zallenia.color.call.wallpaper.cool.mvvm

class ThemeErrorResult(msg: Throwable) : UiState()
