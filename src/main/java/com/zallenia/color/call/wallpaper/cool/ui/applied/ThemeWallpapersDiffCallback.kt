package com.zallenia.color.call.wallpaper.cool.ui.applied

import com.zallenia.color.call.wallpaper.cool.models.ThemeWallpapers

class ThemeWallpapersDiffCallback(
    val type: Int = 0
) : utils.BillingUtils<ThemeWallpapers>() {
    override fun areItemsTheSame(
        oldItem: ThemeWallpapers,
        newItem: ThemeWallpapers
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
        oldItem: ThemeWallpapers,
        newItem: ThemeWallpapers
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
