/*
 * Registers the app's Glide module, and since registerComponents adds nothing, Glide keeps its
 * default registry components.
 */
package com.zallenia.color.call.wallpaper.cool.utils

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.module.AppGlideModule as BaseAppGlideModule

class ProgressAppGlideModule : BaseAppGlideModule() {
    override fun registerComponents(
        context: Context, glide: Glide,
        registry: Registry
    ) {
    }
}
