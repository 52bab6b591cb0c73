package com.zallenia.color.call.wallpaper.cool.mvvm;

import com.zallenia.color.call.wallpaper.cool.models.CallActionMainModel;
import com.zallenia.color.call.wallpaper.cool.models.ThemeMainModel;
import com.zallenia.color.call.wallpaper.cool.models.WallpapersMainData;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Suspend-style Retrofit calls; each needs a Continuation and returns its result through it.
 */
public interface WallpaperApi {
    /**
     * Page numbers are sent as strings in the query.
     */
    @GET("colors_custom_gifs")
    Object fetchCustomGifs(@Query("page") String page, Continuation<? super WallpapersMainData> continuation);

    @GET("colors_custom_images")
    Object fetchCustomImages(@Query("page") String page, Continuation<? super WallpapersMainData> continuation);

    /**
     * The path must match the server endpoint exactly as spelled.
     */
    @GET("get_call_feture")
    Object fetchCallFeatures(@Query("page") String page, Continuation<? super CallActionMainModel> continuation);

    @GET("colors_custom_videos")
    Object fetchCustomVideos(@Query("page") String page, Continuation<? super WallpapersMainData> continuation);

    /**
     * The only call taking a type filter alongside the page.
     */
    @GET("colors_wallpapers")
    Object fetchWallpapers(@Query("page") String page, @Query("type") String type, Continuation<? super ThemeMainModel> continuation);
}
