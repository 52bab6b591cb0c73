/*
 * Serves two kinds of rows from one adapter: in mode 0 it binds CategoryItem chips, and in any
 * other mode it binds File entries as ringtone rows. The secondary constructor chosen fixes the
 * mode. The category constructor keeps the caller's selected position, while the file constructor
 * starts at -1 so that no row is highlighted. Each bind reads the mutable selectedPosition to
 * choose the highlighted or plain styling. Each row's click is handed to PositionClickListener
 * with this adapter, the row position and a tag: 1 for categories, 2 for files.
 */
package com.zallenia.color.call.wallpaper.cool.ui.dashboard.theme

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ToolbarBinding
import app.binding.VideoItemBinding
import com.bumptech.glide.Glide
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.customize.ItemClickListener as PositionClickListener
import com.zallenia.color.call.wallpaper.cool.ui.ringTones.RingTonesViewHolder
import com.zallenia.color.call.wallpaper.cool.utils.makeGone
import com.zallenia.color.call.wallpaper.cool.utils.makeVisible
import java.io.File
import category.CategoryItem

/**
 * The constructor is private so that mData's real element type always matches mode: the public
 * constructors pass CategoryItem lists with mode 0 and File lists with mode 1, and
 * onBindViewHolder casts on that basis.
 */
class ThemeListAdapter private constructor(
    val mode: Int,
    var selectedPosition: Int = 0,
    val mData: List<Any>,
    val onItemClick: (Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // getItemViewType is not overridden, so every row has the same view type. The holder class
        // depends only on mode, which must pick the same branch here and in onCreateViewHolder or
        // the cast fails.
        when(mode) {
            0 -> {
                (holder as CategoryViewHolder).also {
                    val item = mData[position] as CategoryItem
                    it.apply {
                        // Tag 1 marks a category row. Changing selectedPosition does nothing by
                        // itself; the highlight moves only after the affected rows are bound
                        // again.
                        itemView.setOnClickListener(PositionClickListener(this@ThemeListAdapter, position, 1))
                        binding.titleView.text = item.title
                        Glide.with(itemView.context).load(item.imageUrl).into(binding.backButton)
                        // The match is exact and case-sensitive. The image load above has already
                        // started, so the "All" row hides the view rather than skipping the load.
                        if (item.title == "All"){
                            binding.backButton.makeGone()
                        } else {
                            binding.backButton.makeVisible()
                        }
                        // Both branches set all three colours because recycled holders keep the
                        // previous row's styling. Leaving one unset would let a stale highlight
                        // show through.
                        if (selectedPosition == position) {
                            binding.root.backgroundTintList = ContextCompat.getColorStateList(itemView.context, R.color.appColor)
                            binding.titleView.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                            binding.backButton.setColorFilter(ContextCompat.getColor(itemView.context, R.color.white))
                        } else {
                            binding.root.backgroundTintList = ContextCompat.getColorStateList(itemView.context, R.color.bg_color2)
                            binding.titleView.setTextColor(ContextCompat.getColor(itemView.context, R.color.grey))
                            binding.backButton.setColorFilter(ContextCompat.getColor(itemView.context, R.color.grey))
                        }

                    }
                }
            }
            else -> {
                (holder as RingTonesViewHolder).also {
                    // Only the last extension is dropped: "ring.tone.mp3" shows as "ring.tone",
                    // and a name with no dot shows whole.
                    val musicFile = mData[position] as File
                    (it.binding.videoView as TextView).text = musicFile.name.substringBeforeLast(".")
                    // With the file constructor, selectedPosition starts at -1, so every row shows
                    // the pause icons until it is set to a real index.
                    if (selectedPosition == position) {
                        it.binding.cardRoot.backgroundTintList =
                            ContextCompat.getColorStateList(
                                holder.itemView.context,
                                R.color.appColor
                            )
                        Glide.with(holder.itemView.context).load(R.drawable.play_music)
                            .into(it.binding.cardView as ImageView)
                        Glide.with(holder.itemView.context).load(R.drawable.play_circle)
                            .into(it.binding.addImageView as ImageView)
                        (it.binding.videoView as TextView).setTextColor(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.white
                            )
                        )

                    } else {
                        it.binding.cardRoot.backgroundTintList =
                            ContextCompat.getColorStateList(
                                holder.itemView.context,
                                R.color.bg_color
                            )
                        Glide.with(holder.itemView.context).load(R.drawable.pause_music)
                            .into(it.binding.cardView as ImageView)
                        Glide.with(holder.itemView.context).load(R.drawable.pause_circle)
                            .into(it.binding.addImageView as ImageView)
                        (it.binding.videoView as TextView).setTextColor(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.grey
                            )
                        )

                    }
                    // Tag 2 marks a file row, which lets the shared listener tell it apart from
                    // the category rows.
                    it.itemView.setOnClickListener(
                        PositionClickListener(
                            this,
                            position,
                            2
                        )
                    )
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(mode) {
            0 -> {
                CategoryViewHolder(ToolbarBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_theme_top_layout, parent, false)))
            }
            else -> {
                RingTonesViewHolder(VideoItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.view_ringtone_layout, parent, false)))
            }
        }
    }

    constructor(selectedPosition: Int, mData: List<CategoryItem>, onItemClick: (Int) -> Unit) : this(0, selectedPosition, mData, onItemClick)

    /**
     * Mode 1 and selection -1 are fixed here, so file lists never begin with a highlighted row.
     */
    constructor(mData: ArrayList<File>, onItemClick: (Int) -> Unit) : this(1, -1, mData, onItemClick)

}
