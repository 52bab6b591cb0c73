package com.zallenia.color.call.wallpaper.cool.ui.onBoarding;

import androidx.recyclerview.widget.RecyclerView;

import com.zallenia.color.call.wallpaper.cool.databinding.ViewContainerOnboardingBinding;

public final class OnBoardingViewHolder extends RecyclerView.ViewHolder {

    public final ViewContainerOnboardingBinding binding;

    public OnBoardingViewHolder(ViewContainerOnboardingBinding binding) {
        // The item view is the constraint root of the page layout.
        super(binding.getConstraintRoot());
        this.binding = binding;
    }
}
