/*
 * Holds one customize list row for a RecyclerView, keeping the ItemCustomizeBinding whose root
 * view is passed to the base holder so callers reach the row's views through binding.
 */
package com.zallenia.color.call.wallpaper.cool.ui.customizePreview;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemCustomizeBinding;

public final class CustomizeItemViewHolder extends RecyclerView.ViewHolder {
    public final ItemCustomizeBinding binding;

    public CustomizeItemViewHolder(ItemCustomizeBinding itemCustomizeBinding) {
        super(itemCustomizeBinding.root);
        this.binding = itemCustomizeBinding;
    }
}
