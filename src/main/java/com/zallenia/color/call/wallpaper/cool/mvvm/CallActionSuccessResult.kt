/*
 * ThemeState subtype for success, exposing the fetched CallActionMainModel as data.
 */
package com.zallenia.color.call.wallpaper.cool.mvvm

import com.zallenia.color.call.wallpaper.cool.models.CallActionMainModel

class CallActionSuccessResult(val data: CallActionMainModel) : ThemeState()
