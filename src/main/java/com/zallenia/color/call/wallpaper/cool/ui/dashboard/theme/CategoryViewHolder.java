/*
 * Wraps a ToolbarBinding as a RecyclerView row: its root, cast to LinearLayout, becomes the item
 * view, and the binding stays reachable for filling the row.
 */
package com.zallenia.color.call.wallpaper.cool.ui.dashboard.theme;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ToolbarBinding;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {

    public final ToolbarBinding binding;

    public CategoryViewHolder(ToolbarBinding toolbarBinding) {
        super((LinearLayout) toolbarBinding.root);
        this.binding = toolbarBinding;
    }
}
