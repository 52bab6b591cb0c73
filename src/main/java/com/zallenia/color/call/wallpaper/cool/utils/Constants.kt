/*
 * Keeps shared utility state and helpers in one singleton object, and the three aliases below name
 * that same object. downloadBackground and getCachedImagePath both build the file name with
 * fileNameFromUrl inside cacheDir/bgImages, so a URL downloaded by one is later found by the
 * other. The callback fields are mutable slots that callers share, and checkPermissions fires
 * activeCallback. The rest covers a network check, analytics events, view animations and
 * coroutine-based listing of cache folders.
 */
package com.zallenia.color.call.wallpaper.cool.utils

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.BounceInterpolator
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout
import category.CategoryItem
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.models.WallpapersData
import downloader.Downloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import request.DownloadRequest
import java.io.File

/**
 * Every alias refers to the single Constants object, so calls made through any of them read and
 * write the same fields.
 */
typealias WallpaperCacheUtils = Constants
typealias EventUtils = Constants
typealias NetworkUtils = Constants

object Constants {

    /**
     * Stays null until a caller assigns it, and calls through the safe call do nothing while it is
     * null.
     */
    var activeCallback: ((Int?) -> Unit)? = null

    val cachedFiles = ArrayList<Any>()
    var counter = 0

    var fallbackCallback: ((String) -> Unit)? = null
    var pendingCallback: ((Int?) -> Unit)? = null

    /**
     * placeholderScreenResource returns this same instance.
     */
    val placeholderWallpaper = WallpapersData(0, "0000000000000")
    /**
     * Holds four fixed entries in display order, and only the All entry passes null as its third
     * argument.
     */
    val mediaFilters = listOf(
        CategoryItem(R.drawable.video_ic, "All", null),
        CategoryItem(R.drawable.gif_icon, "GIF", "gif"),
        CategoryItem(R.drawable.video_ic, "Videos", "mp4"),
        CategoryItem(R.drawable.gallery_ic, "Images", "png")
    )

    /**
     * Starts freeMemory without waiting for it, makes sure bgImages exists, then names the target
     * file from the URL. Downloader writes the file there and FileCallback reports the result
     * through downloadPath. With a null context, java.io.File treats a null parent as absent, so
     * the folder becomes the relative path "bgImages".
     */
    fun downloadBackground(context: Context?, imageUrl: String, downloadPath: (String) -> Unit) {

        freeMemory()
        val folder = File(context?.cacheDir, "bgImages")

        // mkdir creates only this one level, and its parent is the app cache directory.
        if (!folder.exists()) {
            folder.mkdir()
        }

        val fileName = fileNameFromUrl(imageUrl)

        val request = DownloadRequest(imageUrl, folder.absolutePath, fileName)
        val downloader = Downloader(request)
        downloader.start(FileCallback(folder, fileName, downloadPath))
    }

    fun freeMemory() {

        // Each call launches on a new Default scope that no lifecycle owns, so the caller
        // continues at once.
        CoroutineScope(Dispatchers.Default).launch(
            block = { FreeMemoryLambda()() }
        )
    }


    fun fileNameFromUrl(url: String): String {
        var fileName = url
        val lastSlashIndex = fileName.lastIndexOf("/")
        if (lastSlashIndex != -1) {
            fileName = fileName.substring(lastSlashIndex + 1)
        }
        val queryIndex = fileName.indexOf("?")
        if (queryIndex != -1) {
            fileName = fileName.substring(0, queryIndex)
        }
        return fileName
    }

    /**
     * Resolves the same folder and name as downloadBackground and returns the path only if that
     * file exists. As a side effect it creates the folder.
     */
    fun getCachedImagePath(context: Context?, path: String): String? {
        val folder = File(context?.cacheDir, "bgImages")

        if (!folder.exists()) {
            folder.mkdir()
        }
        val fileName = fileNameFromUrl(path)
        val cachedFile = File(folder, fileName)

        return if (cachedFile.exists()) {
            cachedFile.absolutePath
        } else {
            null
        }
    }

    /**
     * Returns true only when the active network has a Wi-Fi or cellular transport. Other
     * transports give false, and the result depends on transport type alone.
     */
    fun isNetworkAvailable(context: Context?): Boolean {
        try {
            val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork ?: return false
            val capabilities =
                connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                else -> false
            }
        } catch (e: NullPointerException) {
        }
        return false
    }

    /**
     * Sends the event name with a fixed screen_name parameter. trackScreen also routes here.
     */
    fun logEvent(event: String){
        val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
        val params = Bundle()
        params.putString("screen_name", "")
        firebaseAnalytics.logEvent(event, params)
    }


    /**
     * Moves the view from 100 px above its layout position to 30 px below over 1200 ms, with the
     * bounce at the lower end, and makes it visible when the animation starts.
     */
    fun animateDropIn(view: View) {
        val animation: Animation = TranslateAnimation(
            0f, 0f,  // toYDelta determines the extent of the drop. For "more drop", you might need to increase this value.
            -100f, 30f
        )
        animation.duration = 1200
        animation.interpolator = BounceInterpolator()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                view.visibility = View.VISIBLE
            }

            // A translation does not move the layout, so the view would snap back when the
            // animation ends. Setting topMargin to 30 keeps it where the animation stopped. The
            // hard cast throws unless the parent is a RelativeLayout.
            override fun onAnimationEnd(animation: Animation) {
                // Enshure the final state of the view matches the end of the animation
                val params = view.layoutParams as RelativeLayout.LayoutParams
                params.topMargin = 30 // Update this to match the new toYDelta for final position
                view.layoutParams = params
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        view.startAnimation(animation)
    }

    /**
     * Runs the drop-in path in reverse. The view is hidden only once the animation ends. The
     * 30 px that drop-in left in the top margin go back into the path, so the rise starts where the
     * view rests and the next drop-in starts from a zero margin.
     */
    fun animateRiseOut(view: View) {
        (view.layoutParams as? RelativeLayout.LayoutParams)?.let { params ->
            params.topMargin = 0
            view.layoutParams = params
        }
        val animation: Animation = TranslateAnimation(
            0f, 0f,
            30f, -100f
        )
        animation.duration = 1200 // Adjust the duration for the rise to match the drop for consistent speed
        // BounceInterpolator bounces near the end value, so here the bounce happens at the top, at
        // -100.
        animation.interpolator = BounceInterpolator()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                view.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        view.startAnimation(animation)
    }


    /**
     * Runs the folder lambda on IO and copies its result into a new list. A null context fails at
     * !!, and the catch turns that failure, or any other exception, into an empty list.
     */
    suspend fun fetchImagesFromCache(context: Context?, folderPath: String): ArrayList<File?> {

        return try {
            withContext(Dispatchers.IO) { ArrayList<File?>(FetchImagesFromCacheFolderLambda(context!!, folderPath)()) }
        } catch (e: Exception) {
            ArrayList()
        }
    }

    /**
     * Uses the same pattern as fetchImagesFromCache but returns the lambda's list without copying
     * it.
     */
    suspend fun getCachedFiles(activity: Activity?, folderPath: String): ArrayList<File> {
        return try {
            withContext(Dispatchers.IO) { FetchRingTonesFromCacheFolderLambda(activity!!, folderPath)() }
        } catch (e: Exception) {
            ArrayList()
        }
    }

    /** The same object, as callers read it. */
    val instance: Constants get() = this

    val placeholderScreenResource: WallpapersData get() = placeholderWallpaper

    /**
     * The screen name itself becomes the event name.
     */
    fun trackScreen(screen: String) = logEvent(screen)

    /** Re-reads the permission state through the active callback; code 0 starts no action. */
    fun checkPermissions() {
        activeCallback?.invoke(0)
    }

    /**
     * The accept and reject buttons get the identical bounce.
     */
    fun setupAcceptButton(view: View) = bounce(view)

    fun setupRejectButton(view: View) = bounce(view)

    /** Keeps a call button bouncing in place, as on a ringing call screen. */
    private fun bounce(view: View) {
        // Moves up 20 px in 600 ms and back again with REVERSE, so each full cycle takes 1200 ms.
        // It repeats until another animation replaces it on the view or it is cleared.
        val animation = TranslateAnimation(0f, 0f, 0f, -20f)
        animation.duration = 600
        animation.interpolator = BounceInterpolator()
        animation.repeatMode = Animation.REVERSE
        animation.repeatCount = Animation.INFINITE
        view.startAnimation(animation)
    }
}
