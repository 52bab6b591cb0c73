/*
 * Holds a language's display name, its code and an integer icon value.
 */
package com.zallenia.color.call.wallpaper.cool.models

data class LanguageModel(
    val name: String,
    val code: String,
    val icon: Int
)
