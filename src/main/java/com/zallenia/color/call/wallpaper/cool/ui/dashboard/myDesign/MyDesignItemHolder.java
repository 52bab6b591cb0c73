/*
 * Holds one saved-design row for a RecyclerView, keeping the ItemSavedBinding whose root view
 * becomes the holder's item view.
 */
package com.zallenia.color.call.wallpaper.cool.ui.dashboard.myDesign;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemSavedBinding;

public final class MyDesignItemHolder extends RecyclerView.ViewHolder {
    public final ItemSavedBinding binding;

    public MyDesignItemHolder(ItemSavedBinding itemSavedBinding) {
        super(itemSavedBinding.root);
        this.binding = itemSavedBinding;
    }
}
