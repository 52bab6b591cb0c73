/*
 * Parcelable record of four nullable strings: image path, accept, reject and avatar.
 */
package com.zallenia.color.call.wallpaper.cool.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SavedListModel(
    val imagePath: String?,
    val accept: String?,
    val reject: String?,
    val avatar: String?
) : Parcelable
