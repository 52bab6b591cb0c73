/*
 * Declares the wallpaper server's GET endpoints for Retrofit; each suspend call sends the page
 * number as a string query parameter and returns the decoded page model, and the three
 * custom-media lists share WallpapersMainData.
 */
package com.zallenia.color.call.wallpaper.cool.mvvm

import com.zallenia.color.call.wallpaper.cool.models.CallActionMainModel
import com.zallenia.color.call.wallpaper.cool.models.ThemeMainModel
import com.zallenia.color.call.wallpaper.cool.models.WallpapersMainData
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit calls as suspend functions; each returns its result when the response arrives.
 */
interface WallpaperApi {
    @GET("colors_custom_gifs")
    suspend fun fetchCustomGifs(@Query("page") page: String): WallpapersMainData

    @GET("colors_custom_images")
    suspend fun fetchCustomImages(@Query("page") page: String): WallpapersMainData

    @GET("get_call_feture")
    suspend fun fetchCallFeatures(@Query("page") page: String): CallActionMainModel

    @GET("colors_custom_videos")
    suspend fun fetchCustomVideos(@Query("page") page: String): WallpapersMainData

    /**
     * Retrofit leaves out a null query value, so a null type asks for wallpapers of every type.
     */
    @GET("colors_wallpapers")
    suspend fun fetchWallpapers(@Query("page") page: String, @Query("type") type: String?): ThemeMainModel
}
