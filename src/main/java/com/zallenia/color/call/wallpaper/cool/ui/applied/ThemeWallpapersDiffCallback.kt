package com.zallenia.color.call.wallpaper.cool.ui.applied

import androidx.recyclerview.widget.DiffUtil
import com.zallenia.color.call.wallpaper.cool.models.ThemeWallpapers
import com.zallenia.color.call.wallpaper.cool.models.WallpapersData

/**
 * Shared by every list (themes, wallpapers, languages): each adapter infers T from its own item
 * type. "id" is the model's id where it has one, otherwise the item itself.
 */
class ThemeWallpapersDiffCallback<T : Any>(
    val type: Int = 0
) : DiffUtil.ItemCallback<T>() {
    private val T.id: Any? get() = if (this is ThemeWallpapers) this.id else if (this is WallpapersData) this.id else this

    override fun areItemsTheSame(
        oldItem: T,
        newItem: T
    ): Boolean {
        // Type 0 compares whole objects with equals; every other type compares only by id.
        return when (type) {
            0 -> {
                oldItem == newItem
            }

            2 -> {
                oldItem.id == newItem.id
            }

            else -> {
                oldItem.id == newItem.id
            }
        }

    }


    /**
     * In every type, contents are compared by id alone, so a changed item that keeps its id is not
     * rebound.
     */
    override fun areContentsTheSame(
        oldItem: T,
        newItem: T
    ): Boolean {
        return when (type) {
            0 -> {
                oldItem.id == newItem.id
            }

            2 -> {
                oldItem.id == newItem.id
            }

            else -> {
                oldItem.id == newItem.id
            }


        }

    }


}
