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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

import r4.Key;
import r4.Option;
import y4.TransitionOptions;

/**
 * Builder type handed out by AppRequestManager.as. Every override casts its result back to
 * AppRequestBuilder so chained Glide calls stay on this class. A cast throws ClassCastException if
 * the inherited call returns anything else.
 */
public final class AppRequestBuilder extends RequestBuilder {
    public AppRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @CheckResult
    @NonNull
    public final BaseRequestOptions C() {
        return (AppRequestBuilder) super.C();
    }

    @Override // com.bumptech.glide.RequestBuilder
    @Nullable
    @CheckResult
    public final RequestBuilder D(@Nullable RequestListener listener) {
        return (AppRequestBuilder) super.D(listener);
    }

    @Override // com.bumptech.glide.RequestBuilder
    @NonNull
    public final RequestBuilder E_2(@NonNull BaseRequestOptions options) {
        return (AppRequestBuilder) super.E_2(options);
    }

    @Override // com.bumptech.glide.RequestBuilder
    @CheckResult
    public final RequestBuilder H_2() {
        return (AppRequestBuilder) super.H_2();
    }

    @Override // com.bumptech.glide.RequestBuilder
    @Nullable
    @CheckResult
    public final RequestBuilder K(@Nullable RequestListener listener) {
        return (AppRequestBuilder) super.K(listener);
    }

    @Override // com.bumptech.glide.RequestBuilder
    @NonNull
    public final RequestBuilder load(@Nullable Uri uri) {
        return (AppRequestBuilder) super.load(uri);
    }

    /**
     * Goes through Q rather than super.load, like load(String) and O. load(Uri) and load(Integer)
     * call super.load instead.
     */
    @Override // com.bumptech.glide.RequestBuilder
    @NonNull
    public final RequestBuilder load(@Nullable File file) {
        return (AppRequestBuilder) Q(file);
    }

    @Override // com.bumptech.glide.RequestBuilder
    @NonNull
    public final RequestBuilder load(@Nullable Integer resourceId) {
        return (AppRequestBuilder) super.load(resourceId);
    }

    @Override // com.bumptech.glide.RequestBuilder
    @NonNull
    public final RequestBuilder O(@Nullable Object model) {
        return (AppRequestBuilder) Q(model);
    }

    @Override // com.bumptech.glide.RequestBuilder
    @NonNull
    public final RequestBuilder load(@Nullable String string) {
        return (AppRequestBuilder) Q(string);
    }

    @Override // com.bumptech.glide.RequestBuilder
    @NonNull
    public final RequestBuilder transition(@NonNull TransitionOptions transitionOptions) {
        return (AppRequestBuilder) super.transition(transitionOptions);
    }

    /**
     * Calls super.E_2 rather than super.a, so a and E_2 reach the same inherited code on this
     * class.
     */
    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    @CheckResult
    public final BaseRequestOptions a(@NonNull BaseRequestOptions options) {
        return (AppRequestBuilder) super.E_2(options);
    }

    /**
     * clone and d_5 both end in super.H_2, the same call H_2 makes, so all three share one
     * inherited path.
     */
    @Override
    @CheckResult
    @NonNull
    public final Object clone() {
        return (AppRequestBuilder) super.H_2();
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    public final BaseRequestOptions d_5() {
        return (AppRequestBuilder) super.H_2();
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
        return (AppRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    @CheckResult
    public final BaseRequestOptions g() {
        return (AppRequestBuilder) super.g();
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    @CheckResult
    public final BaseRequestOptions h() {
        return (AppRequestBuilder) super.h();
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    @CheckResult
    public final BaseRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (AppRequestBuilder) super.downsample(strategy);
    }

    /**
     * As in AppRequestOptions, this only sets u on this builder and returns it, with no inherited
     * call.
     */
    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    public final BaseRequestOptions m() {
        this.u = true;
        return this;
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    @CheckResult
    public final BaseRequestOptions n() {
        return (AppRequestBuilder) super.n();
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    @CheckResult
    public final BaseRequestOptions o() {
        return (AppRequestBuilder) super.o();
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    @CheckResult
    public final BaseRequestOptions p() {
        return (AppRequestBuilder) super.p();
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    @CheckResult
    public final BaseRequestOptions override(int width, int height) {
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
        return (AppRequestBuilder) super.set(option, value);
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    @CheckResult
    public final BaseRequestOptions x(@NonNull Key key) {
        return (AppRequestBuilder) super.x(key);
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    public final BaseRequestOptions y() {
        return (AppRequestBuilder) super.y();
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    @NonNull
    public final BaseRequestOptions theme(@NonNull Resources.Theme theme) {
        return (AppRequestBuilder) super.theme(theme);
    }
}
