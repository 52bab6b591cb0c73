/*
 * Shows a list of call-button pairs, each row loading its start and end button images with Glide
 * and passing taps to ItemClickListener. The constructor's viewType picks one row layout and
 * holder type for the whole adapter, so the viewType that RecyclerView passes to
 * onCreateViewHolder plays no part. submitList replaces the rows wholesale, and each row is cast
 * to CallColorFetureAction when it is bound.
 */
package com.zallenia.color.call.wallpaper.cool.ui.customizePreview

import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import binding.CallFeatureBinding
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.models.CallColorFetureAction
import com.zallenia.color.call.wallpaper.cool.ui.applied.ItemClickListener
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.customize.CustomizeItemHolder
import androidx.viewbinding.ViewBindings

class CallFeatureAdapter(val viewType: Int, val listener: (Int, CallColorFetureAction) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Held as Any, but onBindViewHolder casts every entry to CallColorFetureAction, so an element
     * of any other type fails when its row is bound.
     */
    val items = ArrayList<Any>()

    /** Replaces the rows with a loaded list of call-button pairs. */
    fun submitList(list: List<Any>) {
        items.clear()
        items.addAll(list)
        // Redraws every row, because the old and new lists are not compared.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Both branches give the same size, so the mode never changes the row count.
        return when (viewType) {
            0 -> {
                items.size
            }

            else -> {
                items.size
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                // Mode 0 holders are built as CustomizeItemViewHolder in onCreateViewHolder, so
                // this cast matches that choice.
                val vh = holder as CustomizeItemViewHolder
                val item = items[position] as CallColorFetureAction
                Glide.with(vh.itemView.context).load(item.startCallBtn).into(vh.binding.startCallBtn)
                Glide.with(vh.itemView.context).load(item.endCallBtn).into(vh.binding.endCallBtn)
                // Passes 1 here and 2 in the other branch, so the two row kinds reach
                // ItemClickListener with different values; position is the one captured at bind
                // time.
                vh.itemView.setOnClickListener(
                    ItemClickListener(
                        this,
                        position,
                        item,
                        1
                    )
                )
            }

            else -> {
                // Any viewType other than 0 uses CustomizeItemHolder, matching the else branch of
                // onCreateViewHolder.
                val vh = holder as CustomizeItemHolder
                val item = items[position] as CallColorFetureAction
                Glide.with(vh.itemView.context).load(item.startCallBtn).into(vh.binding.startCallBtn)
                Glide.with(vh.itemView.context).load(item.endCallBtn).into(vh.binding.endCallBtn)
                vh.itemView.setOnClickListener(
                    ItemClickListener(
                        this,
                        position,
                        item,
                        2
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Starts as the start-button ID, so if the first two checks pass but the start button is
        // absent, the error names that view.
        var missingId = R.id.startCallBtnTextView
        // Switches on the adapter's own viewType, not the parameter, so every row in one adapter
        // shares one layout.
        when (this.viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_call_feature_bottom_layout, parent, false)
                // Required children are checked in order: end button, then linearLayout2, then
                // start button. The first one missing sets missingId.
                val endCallBtn = ViewBindings.findChildViewById<View>(view, R.id.endCallBtnTextView) as AppCompatImageView?
                if (endCallBtn != null) {
                    if (ViewBindings.findChildViewById<View>(view, R.id.linearLayout2) as RelativeLayout? != null) {
                        val startCallBtn = ViewBindings.findChildViewById<View>(view, R.id.startCallBtnTextView) as AppCompatImageView?
                        if (startCallBtn != null) {
                            // The last CallFeatureBinding argument is 0 for this layout and 1 for
                            // the other one.
                            val binding = CallFeatureBinding(view as MaterialCardView, endCallBtn, startCallBtn, 0)
                            return CustomizeItemViewHolder(binding)
                        }
                    } else {
                        missingId = R.id.linearLayout2
                    }
                } else {
                    missingId = R.id.endCallBtnTextView
                }
                // Reached only when a lookup failed; the message carries the missing view's
                // resource name, such as the linearLayout2 entry when only that container is
                // absent.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            else -> {
                // Same checks as the mode 0 branch, made against view_call_feature_layout.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_call_feature_layout, parent, false)
                val endCallBtn = ViewBindings.findChildViewById<View>(view, R.id.endCallBtnTextView) as AppCompatImageView?
                if (endCallBtn != null) {
                    if (ViewBindings.findChildViewById<View>(view, R.id.linearLayout2) as RelativeLayout? != null) {
                        val startCallBtn = ViewBindings.findChildViewById<View>(view, R.id.startCallBtnTextView) as AppCompatImageView?
                        if (startCallBtn != null) {
                            val binding = CallFeatureBinding(view as MaterialCardView, endCallBtn, startCallBtn, 1)
                            return CustomizeItemHolder(binding)
                        }
                    } else {
                        missingId = R.id.linearLayout2
                    }
                } else {
                    missingId = R.id.endCallBtnTextView
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }

}
