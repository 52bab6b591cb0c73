/*
 * Shows a list of avatar choices. Slot 0 loads one of two bundled drawables, chosen by
 * useUserAvatar, and every later slot loads its File with Glide. Each bound row gets an
 * ItemClickListener with action 0, which calls onAvatarSelected with the row's position. Index 0
 * therefore reports the built-in avatar, and index n reports the file at avatarFiles[n].
 */
package com.zallenia.color.call.wallpaper.cool.ui.dashboard.customize

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.zallenia.color.call.wallpaper.cool.R
import app.binding.AvatarBinding
import java.io.File

class AvatarAdapter(
    val avatarFiles: ArrayList<File?>,
    val onAvatarSelected: (Int) -> Unit,
    val useUserAvatar: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    override fun getItemCount(): Int = avatarFiles.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val avatarHolder = holder as CustomizeHeaderHolder
        // This is read before the branch, so avatarFiles needs an entry (the null add slot) at
        // index 0 even though that slot never loads it.
        val avatarFile = avatarFiles[position]
        val binding = avatarHolder.binding
        // The first slot shows the built-in avatar
        if (position == 0) {
            Glide.with(holder.itemView.context).load(if (useUserAvatar) R.drawable.user_avatar else R.drawable.avatar_img).into(binding.imageView)
        } else {
            Glide.with(holder.itemView.context).load(avatarFile).into(binding.imageView)
        }
        // The position is captured when the row is bound, so a click reports the index the row had
        // at its last bind.
        holder.itemView.setOnClickListener(ItemClickListener(this, position, 0))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_avatar_layout, parent, false)
        // If view_avatar_layout has no image view with this id, this throws and names that
        // resource in the message.
        val imageView = view.findViewById<AppCompatImageView>(R.id.imageView)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.imageView))
            )
        // The layout's root must be a MaterialCardView, or this cast throws.
        return CustomizeHeaderHolder(
            AvatarBinding(view as MaterialCardView, imageView)
        )
    }
}
