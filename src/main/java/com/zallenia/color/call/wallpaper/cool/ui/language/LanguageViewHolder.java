/*
 * Wraps an ItemLanguageBinding as a RecyclerView row whose item view is the binding root cast to
 * MaterialCardView, keeping the binding for the adapter to fill.
 */
package com.zallenia.color.call.wallpaper.cool.ui.language;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemLanguageBinding;

import com.google.android.material.card.MaterialCardView;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final ItemLanguageBinding binding;

    public LanguageViewHolder(ItemLanguageBinding itemLanguageBinding) {
        super((MaterialCardView) itemLanguageBinding.root);
        this.binding = itemLanguageBinding;
    }
}
