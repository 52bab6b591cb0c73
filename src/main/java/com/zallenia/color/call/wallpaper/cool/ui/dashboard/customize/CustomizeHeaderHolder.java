/*
 * Holds a customize list header for a RecyclerView, keeping the AvatarBinding whose root view
 * becomes the holder's item view.
 */
package com.zallenia.color.call.wallpaper.cool.ui.dashboard.customize;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AvatarBinding;

public final class CustomizeHeaderHolder extends RecyclerView.ViewHolder {
    public final AvatarBinding binding;

    public CustomizeHeaderHolder(AvatarBinding avatarBinding) {
        super(avatarBinding.root);
        this.binding = avatarBinding;
    }
}
