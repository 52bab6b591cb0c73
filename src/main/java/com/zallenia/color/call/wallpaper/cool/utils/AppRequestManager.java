/*
 * Subclasses Glide's RequestManager so that the request builders it creates are AppRequestBuilders
 * and any default options it stores are AppRequestOptions. The as override is where builders are
 * created. asBitmap, asDrawable and the load overloads call the superclass, which in Glide builds
 * through as, and then cast the result. setRequestOptions converts any other options type before
 * storing it.
 */
package com.zallenia.color.call.wallpaper.cool.utils;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public final class AppRequestManager extends RequestManager {
    public AppRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override // com.bumptech.glide.RequestManager
    @NonNull
    public final RequestBuilder as(@NonNull Class resourceClass) {
        // glide and context are fields inherited from RequestManager; passing this ties the new
        // builder to this manager.
        return new AppRequestBuilder(glide, this, resourceClass, this.context);
    }

    @Override // com.bumptech.glide.RequestManager
    @NonNull
    @CheckResult
    public final RequestBuilder asBitmap() {
        // The cast succeeds only because super.asBitmap builds its builder through the overridden
        // as above; the same holds for asDrawable and every load overload.
        return (AppRequestBuilder) super.asBitmap();
    }

    @Override // com.bumptech.glide.RequestManager
    @NonNull
    @CheckResult
    public final RequestBuilder asDrawable() {
        return (AppRequestBuilder) super.asDrawable();
    }

    @Override // com.bumptech.glide.RequestManager
    @NonNull
    public final RequestBuilder load(@Nullable Uri uri) {
        return (AppRequestBuilder) super.load(uri);
    }

    @Override // com.bumptech.glide.RequestManager
    @NonNull
    public final RequestBuilder load(@Nullable File file) {
        return (AppRequestBuilder) super.load(file);
    }

    @Override // com.bumptech.glide.RequestManager
    @NonNull
    public final RequestBuilder load(@RawRes @DrawableRes @Nullable Integer resourceId) {
        // @RawRes and @DrawableRes only let lint check that the Integer is a resource id; nothing
        // is checked at run time.
        return (AppRequestBuilder) super.load(resourceId);
    }

    @Override // com.bumptech.glide.RequestManager
    @NonNull
    public final RequestBuilder load(@Nullable Object model) {
        return (AppRequestBuilder) super.load(model);
    }

    @Override // com.bumptech.glide.RequestManager
    @NonNull
    public final RequestBuilder load(@Nullable String string) {
        return (AppRequestBuilder) super.load(string);
    }

    /**
     * Only AppRequestOptions ever reach super.setRequestOptions. Other options are first passed to apply() on a fresh
     * AppRequestOptions, whose result is cast back to that class.
     */
    @Override // com.bumptech.glide.RequestManager
    public final void setRequestOptions(@NonNull RequestOptions options) {
        if (options instanceof AppRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new AppRequestOptions().apply(options));
        }
    }
}
