package com.zallenia.color.call.wallpaper.cool.models

/**
 * An element of the optional button groups of CallData; the view model only gathers them.
 */
class CallActionButtonData
