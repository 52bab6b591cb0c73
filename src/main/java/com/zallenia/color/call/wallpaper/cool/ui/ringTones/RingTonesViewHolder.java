/*
 * Wraps a VideoItemBinding as a RecyclerView row, using its card root as the item view and keeping
 * the binding for the adapter.
 */
package com.zallenia.color.call.wallpaper.cool.ui.ringTones;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.VideoItemBinding;

public final class RingTonesViewHolder extends RecyclerView.ViewHolder {

    public final VideoItemBinding binding;

    public RingTonesViewHolder(VideoItemBinding videoItemBinding) {
        super(videoItemBinding.getCardRoot());
        this.binding = videoItemBinding;
    }
}
