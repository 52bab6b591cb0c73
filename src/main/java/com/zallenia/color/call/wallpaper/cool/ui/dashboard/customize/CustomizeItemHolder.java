/*
 * Holds one customize dashboard row for a RecyclerView, keeping the ItemCustomizeBinding whose
 * root view becomes the holder's item view, so binding code reaches its views directly.
 */
package com.zallenia.color.call.wallpaper.cool.ui.dashboard.customize;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemCustomizeBinding;

public final class CustomizeItemHolder extends RecyclerView.ViewHolder {
    public final ItemCustomizeBinding binding;

    public CustomizeItemHolder(ItemCustomizeBinding itemCustomizeBinding) {
        super(itemCustomizeBinding.root);
        this.binding = itemCustomizeBinding;
    }
}
