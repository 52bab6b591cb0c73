/*
 * Binds each saved design to a row layout. Glide loads the avatar, background, accept and reject
 * images, and the apply button is styled as applied only for the row at selectedPosition. The
 * image card and the apply button each get an ItemClickListener that reports back through
 * onItemAction with the row's item. selectedPosition is fixed when the adapter is built, so
 * showing a different applied design needs a new adapter.
 */
package com.zallenia.color.call.wallpaper.cool.ui.dashboard.myDesign

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSavedBinding
import com.bumptech.glide.Glide
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.models.SavedListModel

class SavedDesignAdapter(
    activity: FragmentActivity,
    private val items: ArrayList<SavedListModel>,
    private val selectedPosition: Int,
    val onItemAction: (type: Int, item: SavedListModel?) -> Unit
) : RecyclerView.Adapter<MyDesignItemHolder>() {

    /**
     * The activity is kept as a plain Context for inflating rows, loading images and resolving
     * resources.
     */
    private val context: Context = activity

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyDesignItemHolder {
        val binding = ItemSavedBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return MyDesignItemHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: MyDesignItemHolder,
        position: Int
    ) {
        val item = items[position]
        val binding = holder.binding

        // A null or empty avatar falls back to the bundled user_avatar drawable.
        Glide.with(context)
            .load(
                if (item.avatar?.isNotEmpty() == true)
                    item.avatar
                else
                    R.drawable.user_avatar
            )
            .into(binding.avatarImageView)

        Glide.with(context)
            .load(item.imagePath)
            .into(binding.layoutBG)

        Glide.with(context)
            .load(item.accept)
            .into(binding.acceptBtn)

        Glide.with(context)
            .load(item.reject)
            .into(binding.rejectBtn)

        val applyButton = binding.applyButton

        // Both branches set the text, text color and tint, so a recycled row never keeps the
        // previous row's applied style. With selectedPosition -1, every row takes the else branch.
        if (selectedPosition == position) {
            applyButton.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.appColor)

            applyButton.setTextColor(
                ContextCompat.getColor(context, R.color.white)
            )

            applyButton.text =
                context.resources.getString(R.string.applied)
        } else {
            applyButton.setTextColor(
                ContextCompat.getColor(context, R.color.appColor)
            )

            applyButton.text =
                context.resources.getString(R.string.apply)

            applyButton.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.stroke_black)
        }

        // Action 0 becomes code 2, which the fragment treats as an image click.
        binding.imageCard.setOnClickListener(
            ItemClickListener(this, item, 0)
        )

        // Action 1 becomes code 1, which reaches the fragment's apply flow.
        applyButton.setOnClickListener(
            ItemClickListener(this, item, 1)
        )
    }
}
