/*
 * Fetches theme wallpapers, call wallpapers and call action buttons through two Retrofit-built
 * WallpaperRepository instances, and publishes each result in its own MutableStateFlow. Every
 * getter first writes a starting state to its flow. It then launches a coroutine in viewModelScope
 * that awaits the repository and writes a result wrapper. Only getThemeWallpapers uses
 * themeRepository; the other getters use wallpaperRepository.
 */
package com.zallenia.color.call.wallpaper.cool.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zallenia.color.call.wallpaper.cool.models.CallActionButtonData
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import network.RetrofitConfig
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CallThemeViewModel : ViewModel() {
    /**
     * Takes its base URL from RetrofitConfig; wallpaperRepository below shares the same client
     * settings but uses a fixed base URL.
     */
    val themeRepository: WallpaperRepository = RetrofitConfig(21).let { config ->
        WallpaperRepository(
            Retrofit.Builder()
                .baseUrl(config.baseUrl)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
                .client(config.client)
                .build()
                .create(WallpaperApi::class.java)
        )
    }
    /**
     * Built from its own RetrofitConfig(21) instance, of which only the client is used; the base
     * URL comes from RetrofitConfig.serverUrl.
     */
    val wallpaperRepository: WallpaperRepository = RetrofitConfig(21).let { config ->
        WallpaperRepository(
            Retrofit.Builder()
                .baseUrl(RetrofitConfig.serverUrl("https://wallpapers.example/api/", "api/"))
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
                .client(config.client)
                .build()
                .create(WallpaperApi::class.java)
        )
    }

    /**
     * Sets ThemeSuccessState.instance before the request, so observers see that state while it
     * runs, then emits CallActionSuccessResult wrapping the full response.
     */
    fun getCallActionButtons(page: String) {
        callActionButtonsFlow.value = ThemeSuccessState.instance
        viewModelScope.launch {
            val data = wallpaperRepository.getCallActionButton(page)
            // Groups are appended in order: call actions, end-call buttons, pulse rings. A null
            // group is skipped, and null data leaves the list empty. Observers get the whole model.
            val clubbedList = mutableListOf<CallActionButtonData>()
            data.data?.let { info ->
                info.callAction?.let { clubbedList.addAll(it) }
                info.endCallButton?.let { clubbedList.addAll(it) }
                info.pulseRing?.let { clubbedList.addAll(it) }
            }
            callActionButtonsFlow.value = CallActionSuccessResult(data)

        }
    }

    /**
     * Writes CallSuccessState.instance first, then wraps the getCallWallpaper response for page in
     * WallpapersMainDataState.
     */
    fun getCallWallpaperGIF(page: String) {
        wallpaperGifFlow.value = CallSuccessState.instance
        viewModelScope.launch {
            val data = wallpaperRepository.getCallWallpaper(page)
            wallpaperGifFlow.value = WallpapersMainDataState(data)
        }
    }

    /**
     * Makes the same getCallWallpaper call as getCallWallpaperGIF; only the flow it writes
     * differs.
     */
    fun getCallWallpaperImages(page: String) {
        wallpaperImagesFlow.value = CallSuccessState.instance
        viewModelScope.launch {
            val data = wallpaperRepository.getCallWallpaper(page)
            wallpaperImagesFlow.value = WallpapersMainDataState(data)
        }
    }

    /**
     * Same request again, with the result written to wallpaperVideosFlow.
     */
    fun getCallWallpaperVideos(page: String) {
        wallpaperVideosFlow.value = CallSuccessState.instance
        viewModelScope.launch {
            val data = wallpaperRepository.getCallWallpaper(page)
            wallpaperVideosFlow.value = WallpapersMainDataState(data)
        }
    }

    /**
     * type may be null and is passed on as is; the flow holds LoadingState.instance until
     * ThemeSuccessResult arrives.
     */
    fun getThemeWallpapers(page: String, type: String?) {
        themeWallpapersFlow.value = LoadingState.instance
        viewModelScope.launch {
            val data = themeRepository.getThemeWallpaper(type = type, page = page)
            themeWallpapersFlow.value = ThemeSuccessResult(data)
        }
    }

    /**
     * These are declared after the getters but initialized in the constructor, so they exist
     * before any getter runs. Each starts in the state its getter writes before a request, so that
     * write only changes anything after an earlier result.
     */
    val themeWallpapersFlow = MutableStateFlow<UiState>(LoadingState.instance)
    val wallpaperGifFlow = MutableStateFlow<CallState>(CallSuccessState.instance)
    val wallpaperImagesFlow = MutableStateFlow<CallState>(CallSuccessState.instance)
    val wallpaperVideosFlow = MutableStateFlow<CallState>(CallSuccessState.instance)
    /**
     * Typed ThemeState, unlike the three CallState flows above.
     */
    val callActionButtonsFlow = MutableStateFlow<ThemeState>(ThemeSuccessState.instance)
}
