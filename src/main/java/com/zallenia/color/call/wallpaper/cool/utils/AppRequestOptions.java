/*
 * Subclasses Glide's RequestOptions so that each option setter hands back an AppRequestOptions,
 * the type AppRequestManager stores as its defaults. Every override forwards to the superclass and
 * casts, relying on the superclass returning this object or a clone of it. apply is the only
 * override declared to return AppRequestOptions itself, and r is the one method added here, built
 * on override.
 */
package com.zallenia.color.call.wallpaper.cool.utils;

import android.content.res.Resources;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Has no fields of its own, so all its state lives in the superclass's options.
 */
public final class AppRequestOptions extends RequestOptions {
    @Override // com.bumptech.glide.request.BaseRequestOptions
    @CheckResult
    @NonNull
    public final RequestOptions circleCrop() {
        return (AppRequestOptions) super.circleCrop();
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    @CheckResult
    public final AppRequestOptions apply(@NonNull BaseRequestOptions options) {
        // AppRequestManager.setRequestOptions relies on this return type to get an
        // AppRequestOptions back after copying other options into a fresh instance.
        return (AppRequestOptions) super.apply(options);
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    @CheckResult
    public final RequestOptions centerCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    public final RequestOptions clone() {
        // Yields a separate copy, so variants can be built from shared defaults without changing
        // the original.
        return (AppRequestOptions) super.clone();
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @CheckResult
    @NonNull
    public final RequestOptions decode(@NonNull Class resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    @CheckResult
    public final RequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    @CheckResult
    public final RequestOptions dontTransform() {
        return (AppRequestOptions) super.dontTransform();
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    @CheckResult
    public final RequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (AppRequestOptions) super.downsample(strategy);
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    @CheckResult
    public final RequestOptions format(@NonNull DecodeFormat decodeFormat) {
        // Chooses the bitmap pixel format Glide decodes into.
        return (AppRequestOptions) super.format(decodeFormat);
    }

    /**
     * Locks this instance and returns it, so no new object is made.
     */
    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    public final RequestOptions lock() {
        return super.lock();
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    @CheckResult
    public final RequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    @CheckResult
    public final RequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    @CheckResult
    public final RequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @NonNull
    @CheckResult
    public final RequestOptions r() {
        // Calls this class's override with Integer.MIN_VALUE for width and height. Because that
        // method already returns an AppRequestOptions, this cast cannot fail.
        return (AppRequestOptions) override(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    @CheckResult
    public final RequestOptions override(int width, int height) {
        // Reached both from r and from direct callers; the new width and height replace any set
        // earlier.
        return (AppRequestOptions) super.override(width, height);
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    @CheckResult
    public final RequestOptions priority(@NonNull Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    @CheckResult
    public final RequestOptions set(@NonNull Option option, @NonNull Object value) {
        // A later set with the same Option key replaces the value stored here.
        return (AppRequestOptions) super.set(option, value);
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    @CheckResult
    public final RequestOptions signature(@NonNull Key key) {
        // The key joins the cache key, so a different signature keeps cached results apart.
        return (AppRequestOptions) super.signature(key);
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    public final RequestOptions autoClone() {
        return (AppRequestOptions) super.autoClone();
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    public final RequestOptions theme(@NonNull Resources.Theme theme) {
        return (AppRequestOptions) super.theme(theme);
    }
}
