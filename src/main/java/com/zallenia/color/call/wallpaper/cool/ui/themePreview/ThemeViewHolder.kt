/*
 * Looks up, once at creation, the four views a theme row binds: the background image, the reject
 * and accept button images, and a progress indicator. ThemeListAdapter makes the indicator visible
 * before loading the background and fills the three images on each bind.
 */
package com.zallenia.color.call.wallpaper.cool.ui.themePreview

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.zallenia.color.call.wallpaper.cool.R

class ThemeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val themeImage: AppCompatImageView =  itemView.findViewById(R.id.imageViewTheme)
        val rejectButton: AppCompatImageView =  itemView.findViewById(R.id.rejectBtn)
        val acceptButton: AppCompatImageView =  itemView.findViewById(R.id.acceptBtn)
        val loaderIndicator: CircularProgressIndicator =  itemView.findViewById(R.id.loaderAnimation)
    }
