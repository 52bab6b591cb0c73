/*
 * Shows a list of languages, each row with a name, a Glide-loaded icon and a highlight on the row
 * whose position equals selectedIndex. Tapping a row moves selectedIndex to that row and redraws
 * every row, so only one row stays highlighted. It then hands the tapped item to
 * onLanguageSelected.
 */
package com.zallenia.color.call.wallpaper.cool.ui.language

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import app.binding.ItemLanguageBinding
import com.bumptech.glide.Glide
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.models.LanguageModel
import com.zallenia.color.call.wallpaper.cool.ui.applied.ThemeWallpapersDiffCallback

class LanguageAdapter(
    var selectedIndex: Int,
    val onLanguageSelected: (LanguageModel) -> Unit,
) :

    ListAdapter<LanguageModel, LanguageViewHolder>(ThemeWallpapersDiffCallback()) {


    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val item = getItem(position)

        with(holder.binding) {
            text.text = item.name

            Glide
                .with(holder.itemView.context)
                .load(item.icon)
                .into(icon)

            val context = holder.itemView.context

            // Both branches set the tint and the text color, because a recycled row view would
            // otherwise keep the colors from an earlier binding.
            if (selectedIndex == position) {
                card.backgroundTintList =
                    ContextCompat.getColorStateList(context, R.color.appColor)
                text.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                card.backgroundTintList =
                    ContextCompat.getColorStateList(context, R.color.stroke_black)
                text.setTextColor(ContextCompat.getColor(context, R.color.grey))
            }

        }

        holder.itemView.setOnClickListener {
            // This uses the position captured at bind time. For example, with selectedIndex 2,
            // tapping row 0 sets it to 0, and the rebind turns row 2 back to stroke_black and
            // grey.
            selectedIndex = position
            notifyDataSetChanged()
            onLanguageSelected(item)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding = ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LanguageViewHolder(binding)
    }

}
