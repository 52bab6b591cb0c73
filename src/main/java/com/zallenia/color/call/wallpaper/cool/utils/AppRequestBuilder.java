/*
 * Subclasses Glide's RequestBuilder so that each chained option or load call hands back an
 * AppRequestBuilder. Every override calls the same method on the superclass and casts the result.
 * The cast holds as long as the superclass returns this builder or a clone of it, because a clone
 * keeps its runtime class. AppRequestManager.as creates these builders, so requests started
 * through that manager run through this class.
 */
package com.zallenia.color.call.wallpaper.cool.utils;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

public final class AppRequestBuilder extends RequestBuilder {
    /**
     * All arguments go straight to the superclass. transcodeClass is the resource type this
     * builder produces, as passed in by AppRequestManager.as.
     */
    public AppRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @CheckResult
    @NonNull
    public final BaseRequestOptions circleCrop() {
        // Like the other option setters, this is declared to return BaseRequestOptions while the
        // object is an AppRequestBuilder, so a caller that needs builder methods must cast again.
        return (AppRequestBuilder) super.circleCrop();
    }

    @Override // com.bumptech.glide.RequestBuilder
    @Nullable
    @CheckResult
    public final RequestBuilder addListener(@Nullable RequestListener listener) {
        // Adds to any listeners already set, whereas listener replaces them.
        return (AppRequestBuilder) super.addListener(listener);
    }

    @Override // com.bumptech.glide.RequestBuilder
    @NonNull
    public final RequestBuilder apply(@NonNull BaseRequestOptions options) {
        // Merges the given options into this builder; any BaseRequestOptions is accepted,
        // including an AppRequestOptions.
        return (AppRequestBuilder) super.apply(options);
    }

    @Override // com.bumptech.glide.RequestBuilder
    @CheckResult
    public final RequestBuilder clone() {
        // Yields a separate builder, so options set on the copy afterwards leave this one
        // unchanged.
        return (AppRequestBuilder) super.clone();
    }

    @Override // com.bumptech.glide.RequestBuilder
    @Nullable
    @CheckResult
    public final RequestBuilder listener(@Nullable RequestListener listener) {
        return (AppRequestBuilder) super.listener(listener);
    }

    @Override // com.bumptech.glide.RequestBuilder
    @NonNull
    public final RequestBuilder load(@Nullable Uri uri) {
        // Each load overload records the model to fetch and keeps the builder type, so more
        // options can still be chained before the request starts.
        return (AppRequestBuilder) super.load(uri);
    }

    /**
     * Like every load overload here, this goes through super.load.
     */
    @Override // com.bumptech.glide.RequestBuilder
    @NonNull
    public final RequestBuilder load(@Nullable File file) {
        return (AppRequestBuilder) super.load(file);
    }

    @Override // com.bumptech.glide.RequestBuilder
    @NonNull
    public final RequestBuilder load(@Nullable Integer resourceId) {
        return (AppRequestBuilder) super.load(resourceId);
    }

    @Override // com.bumptech.glide.RequestBuilder
    @NonNull
    public final RequestBuilder load(@Nullable Object model) {
        // Java picks this overload when the argument's static type matches none of the narrower
        // load overloads.
        return (AppRequestBuilder) super.load(model);
    }

    @Override // com.bumptech.glide.RequestBuilder
    @NonNull
    public final RequestBuilder load(@Nullable String string) {
        return (AppRequestBuilder) super.load(string);
    }

    @Override // com.bumptech.glide.RequestBuilder
    @NonNull
    public final RequestBuilder transition(@NonNull TransitionOptions transitionOptions) {
        return (AppRequestBuilder) super.transition(transitionOptions);
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @CheckResult
    @NonNull
    public final BaseRequestOptions decode(@NonNull Class resourceClass) {
        return (AppRequestBuilder) super.decode(resourceClass);
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    @CheckResult
    public final BaseRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // This and the other setters only record a value for the request built later; nothing is
        // fetched at this point.
        return (AppRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    @CheckResult
    public final BaseRequestOptions dontAnimate() {
        return (AppRequestBuilder) super.dontAnimate();
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    @CheckResult
    public final BaseRequestOptions dontTransform() {
        return (AppRequestBuilder) super.dontTransform();
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    @CheckResult
    public final BaseRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (AppRequestBuilder) super.downsample(strategy);
    }

    /**
     * As in AppRequestOptions, this locks this builder and returns it.
     */
    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    public final BaseRequestOptions lock() {
        return super.lock();
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    @CheckResult
    public final BaseRequestOptions optionalCenterCrop() {
        return (AppRequestBuilder) super.optionalCenterCrop();
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    @CheckResult
    public final BaseRequestOptions optionalCenterInside() {
        return (AppRequestBuilder) super.optionalCenterInside();
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    @CheckResult
    public final BaseRequestOptions optionalFitCenter() {
        return (AppRequestBuilder) super.optionalFitCenter();
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    @CheckResult
    public final BaseRequestOptions override(int width, int height) {
        // Sets the target width and height, replacing any size set earlier; AppRequestOptions.r
        // passes Integer.MIN_VALUE for both.
        return (AppRequestBuilder) super.override(width, height);
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    @CheckResult
    public final BaseRequestOptions priority(@NonNull Priority priority) {
        return (AppRequestBuilder) super.priority(priority);
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    @CheckResult
    public final BaseRequestOptions set(@NonNull Option option, @NonNull Object value) {
        // Stores a typed value under its Option key; a later set with the same key replaces the
        // earlier value.
        return (AppRequestBuilder) super.set(option, value);
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    @CheckResult
    public final BaseRequestOptions signature(@NonNull Key key) {
        // The key becomes part of the cache key, so a different signature makes Glide load afresh
        // instead of reusing a cached result.
        return (AppRequestBuilder) super.signature(key);
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    public final BaseRequestOptions autoClone() {
        // Once this is set, changes made after the options are locked go to a copy instead of
        // failing.
        return (AppRequestBuilder) super.autoClone();
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    public final BaseRequestOptions theme(@NonNull Resources.Theme theme) {
        // Sets the theme used when resources are resolved for this request.
        return (AppRequestBuilder) super.theme(theme);
    }
}
