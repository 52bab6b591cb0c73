/*
 * UiState subtype for success, exposing the fetched ThemeMainModel as data.
 */
package com.zallenia.color.call.wallpaper.cool.mvvm

import com.zallenia.color.call.wallpaper.cool.models.ThemeMainModel

class ThemeSuccessResult(val data: ThemeMainModel) : UiState()
