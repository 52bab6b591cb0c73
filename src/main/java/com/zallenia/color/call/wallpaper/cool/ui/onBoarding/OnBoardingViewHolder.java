package com.zallenia.color.call.wallpaper.cool.ui.onBoarding;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.VideoItemBinding;

public final class OnBoardingViewHolder extends RecyclerView.ViewHolder {

    public final VideoItemBinding binding;

    public OnBoardingViewHolder(VideoItemBinding itemView) {
        // The item view is the constraint root. RingTonesViewHolder uses the card root of the same
        // binding type.
        super(itemView.getConstraintRoot());
        this.binding = itemView;
    }
}
