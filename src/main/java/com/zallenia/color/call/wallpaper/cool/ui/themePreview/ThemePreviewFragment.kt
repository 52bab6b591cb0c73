/*
 * Shows a call theme preview: the background taken from the navigation arguments is drawn as a
 * still image with Glide or played as a cached video, and the accept and reject button images are
 * loaded on top. onViewCreated builds two bottom sheets (an apply sheet with a native ad and a
 * success sheet with a switch), wires the click listeners, and puts a lambda into the shared
 * WallpaperCacheUtils.activeCallback slot. onDestroyView takes that lambda back only if the slot
 * still holds it. For wallpapers, createBitmap decodes a path on an IO coroutine and hands the
 * bitmap to ThemePreviewWallpaperTarget, while applyWallpaper writes a bitmap to the screens named
 * by screenType and posts runnables to the UI thread. Flags such as screenType, canWriteSettings,
 * isCallEnabled and the two slide toggles are public state that these helpers read and write.
 */
package com.zallenia.color.call.wallpaper.cool.ui.themePreview

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.AdDialogBinding
import app.binding.AppliedSuccessfulBinding
import app.binding.ThemePreviewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ads.AdsHelper
import com.zallenia.color.call.wallpaper.cool.ads.NativeAdHelper
import com.zallenia.color.call.wallpaper.cool.ads.NativeType
import com.zallenia.color.call.wallpaper.cool.models.SavedListModel
import com.zallenia.color.call.wallpaper.cool.utils.WallpaperCacheUtils
import com.zallenia.color.call.wallpaper.cool.utils.hideWithAnimation
import com.zallenia.color.call.wallpaper.cool.utils.isDefaultDialer
import com.zallenia.color.call.wallpaper.cool.utils.makeGone
import com.zallenia.color.call.wallpaper.cool.utils.makeInvisible
import com.zallenia.color.call.wallpaper.cool.utils.makeVisible
import com.zallenia.color.call.wallpaper.cool.utils.navigateSafely
import com.zallenia.color.call.wallpaper.cool.utils.showLongToast
import com.zallenia.color.call.wallpaper.cool.utils.showShortToast
import com.zallenia.color.call.wallpaper.cool.utils.showWithAnimation
import crocodile8008.videoviewcache.lib.VideoViewCached
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * binding is lateinit, so nothing may touch it before onCreateView assigns it, including helper
 * listeners and callbacks that hold this fragment.
 */
class ThemePreviewFragment : Fragment() {
    /** What this screen put in the shared activeCallback slot; taken back with its view. */
    private var signalCallback: ((Int?) -> Unit)? = null

    /**
     * Public so helpers such as BottomSheetChooseCallback can check and replay the video view.
     */
    lateinit var binding: ThemePreviewBinding
    /**
     * navigateToSaved does nothing while this is null.
     */
    var savedModel: SavedListModel? = null
    /**
     * Chooses the direction of the next slideLayout move and is flipped only when that animation
     * ends.
     */
    var bannerSlideUp: Boolean = false
    /**
     * Both sheets and their bindings stay null if onViewCreated runs without an attached activity.
     */
    var adDialog: BottomSheetDialog? = null
    var adDialogBinding: AdDialogBinding? = null
    var switchDialog: BottomSheetDialog? = null
    var switchDialogBinding: AppliedSuccessfulBinding? = null
    /**
     * Refreshed from isDefaultDialer each time activeCallback fires with a non-null code.
     */
    var isCallEnabled: Boolean = false
    /**
     * Re-read in onResume and in activeCallback, because the permission can change in system
     * settings while this screen is away.
     */
    var canWriteSettings: Boolean = false
    val logTag: String = "ThemePreviewActivity"
    private val navArgs: ThemePreviewFragmentArgs by navArgs()
    /**
     * Selects the wallpaper targets in applyWallpaper: only "bothScreen", "homeScreen" and
     * "lockScreen" cause a write, and any other value does nothing.
     */
    var screenType: String = ""
    val categoryAll = "All"
    /**
     * Set back to true by animateButtons when the controls return.
     */
    var applyEnabled: Boolean = true
    /**
     * Starts true, so the first slideRelativeLayout call moves the layout down.
     */
    var relativeSlideUp: Boolean = true

    /**
     * These three are filled from navArgs.themeModel in onViewCreated and stay null if reading the
     * arguments throws.
     */
    var acceptImageUrl: String? = null
    var rejectImageUrl: String? = null
    var wallpaperPath: String? = null

    /**
     * Runs on return from the write-settings screen (CallbackDispatcher): once both grants are
     * held the switch dialog closes and the customise preview opens.
     */
    val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(this, 0))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and does not attach the view to the
        // container.
        val view = layoutInflater.inflate(R.layout.fragment_theme_preview, container, false)
        // Must run here so binding exists before onViewCreated and every listener reads it.
        binding = ThemePreviewBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The identity check leaves the slot alone if another screen has put its own callback
        // there since this view was created.
        if (WallpaperCacheUtils.activeCallback === signalCallback) WallpaperCacheUtils.activeCallback = null
        // Releases cached wallpaper data once the preview views are gone.
        WallpaperCacheUtils.freeMemory()
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            // Picks up a write-settings grant the user may have just made in the system screen.
            canWriteSettings = Settings.System.canWrite(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            // Banner loading shows the shimmer container while it waits.
            AdsHelper.showBanner(it, binding.adViewBanner, binding.shimmerFrameContainer)

            adDialog = BottomSheetDialog(it)
            // The apply sheet uses the inflateApplyDialog layout; the success sheet below uses the
            // switch layout.
            val dialogBinding = AdDialogBinding.inflateApplyDialog(LayoutInflater.from(it))
            adDialogBinding = dialogBinding
            adDialog?.setContentView(dialogBinding.root)

            // The ad load result is ignored.
            NativeAdHelper.loadNativeAd(it, dialogBinding.adView2, dialogBinding.shimmerFrameContainer, NativeType.WITHOUT_MEDIA) {

            }

            switchDialog = BottomSheetDialog(it)
            val successBinding = AppliedSuccessfulBinding.inflate(LayoutInflater.from(it))
            switchDialogBinding = successBinding
            switchDialog?.setContentView(successBinding.root)
        }

        // Reading themeModel is wrapped because missing or unreadable arguments throw; on failure
        // a toast shows and the activity is asked to finish.
        runCatching { navArgs.themeModel }.onSuccess {
            acceptImageUrl = it.connect
            rejectImageUrl = it.disconnect
            wallpaperPath = it.background

            // The check is a substring test on the background string: "bg.png" goes to Glide,
            // while "bg.mp4" goes to the video view.
            activity?.let { act ->
                it.background?.let { back ->
                    // Still images go through Glide, anything else is played as a video
                    if (back.contains("jpg") || back.contains("gif") || back.contains("png")) {
                        // A locally cached copy is preferred; when getCachedImagePath returns
                        // null, the remote path is loaded instead.
                        val cachedPath = it.background?.let { background -> WallpaperCacheUtils.getCachedImagePath(act, background) }

                        binding.videoView.makeGone()
                        binding.itemMobileScreen.makeVisible()
                        if (cachedPath != null) {
                            loadImage(cachedPath)
                        } else {
                            loadImage(back)
                        }
                    } else {
                        binding.itemMobileScreen.makeGone()
                        binding.videoView.makeVisible()
                        playVideo(back)
                    }
                }
            }
        }.onFailure {
            activity?.let {
                showShortToast(it, "Something Went Wrong! Try Again.")
            }
            activity?.finish()
        }

        // The button images are loaded only when their URLs are neither null nor empty, so the
        // layout's own images stay otherwise.
        if (acceptImageUrl.isNullOrEmpty().not()) {
            Glide.with(this).load(acceptImageUrl).into(binding.acceptBtn)
        }

        if (rejectImageUrl.isNullOrEmpty().not()) {
            Glide.with(this).load(rejectImageUrl).into(binding.rejectBtn)
        }

        binding.apply {
            // Action code 0 handles the toolbar back button, and code 1 below handles the apply
            // button, in ThemePreviewActionListener.
            toolbar.backButton.setOnClickListener(ThemePreviewActionListener(this@ThemePreviewFragment, 0))
            // Preview mode hides the controls so the whole background is visible. A tap on
            // tapLayout brings them back.
            previewBtn.setOnClickListener(PreviewTapListener(this@ThemePreviewFragment, this))
            tapLayout.setOnClickListener(PreviewTapListener(this, this@ThemePreviewFragment))

            // Opens the apply sheet; a theme without background only shows a toast.
            applyButton.setOnClickListener(ThemePreviewActionListener(this@ThemePreviewFragment, 1))
        }

        // A null code is ignored, and any exception thrown inside is swallowed by runCatching.
        WallpaperCacheUtils.activeCallback = { code: Int? ->
            runCatching {

                code?.let { requestCode ->

                    canWriteSettings = Settings.System.canWrite(context)
                    activity?.let { act ->
                        isCallEnabled = isDefaultDialer(act)
                        // The switch mirrors the dialer state only while the success sheet is on
                        // screen.
                        if (switchDialogBinding != null && switchDialog?.isShowing == true) {
                            switchDialogBinding?.switchMaterial?.isChecked = isCallEnabled
                        }
                        // Both grants are needed: with the dialer role held but no write-settings
                        // grant, the sheet stays open and no navigation happens.
                        if (isCallEnabled && canWriteSettings) {
                            if (switchDialog?.isShowing == true) {
                                switchDialog?.dismiss()
                            }
                            // Code 22 opens the saved theme screen once everything is granted
                            if (requestCode == 22) {
                                navigateToSaved()
                            }
                        }
                    }
                }
            }
        }
        // The reference is kept so onDestroyView can compare it by identity.
        signalCallback = WallpaperCacheUtils.activeCallback
    }

    /**
     * Opens the customise preview with savedModel through navigateSafely.
     */
    fun navigateToSaved() {
        savedModel?.let {
            findNavController().navigateSafely(ActionThemePreviewFragmentToCustomizePreviewFragment(it))
        }
    }

    /**
     * The loader shows until the player reports prepared or an error. Any exception while setting
     * up is swallowed by runCatching. requestFocus gives the video view input focus.
     */
    fun playVideo(path: String) {
        runCatching {
            binding.loaderAnimation.makeVisible()
            binding.videoView.setMpPreparedListener {
                binding.loaderAnimation.hide()
            }
            binding.videoView.setCommonErrorListener {
                context?.let { showShortToast(it, "Failed To Play Video,check tour Internet please") }
                binding.loaderAnimation.hide()
            }
            VideoViewCached.playUrl(binding.videoView, path)
            binding.videoView.requestFocus()
        }
    }

    /**
     * Shows the loader and cross-fades the image into itemMobileScreen. Both listener methods
     * return false, so Glide still sets the drawable or its failure placeholder on the target
     * after the loader is hidden.
     */
    private fun loadImage(path: String) {

        binding.loaderAnimation.visibility = View.VISIBLE

        Glide.with(this)
            .load(path)
            .transition(DrawableTransitionOptions.withCrossFade())
            .listener(object : RequestListener<Drawable>{
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.loaderAnimation.hide()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    if (resource != null) {
                        binding.loaderAnimation.hide()
                    }
                    return false
                }

            }).into(binding.itemMobileScreen)
    }

    /**
     * Shows the loader, then starts a Glide bitmap request from an IO coroutine. The request
     * caches both source and result on disk and centre-crops the image. Exceptions are swallowed,
     * and nothing happens if the fragment has no context.
     */
    fun createBitmap(path: String) {
        binding.loaderAnimation.makeVisible()
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                context?.let { context ->
                    Glide.with(context)
                        .asBitmap()
                        .load(path)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        // The loader hides only after a wallpaper write finishes without
                        // throwing, or on a failed load.
                        .into(ThemePreviewWallpaperTarget(this@ThemePreviewFragment, context))
                }
            }
        }
    }

    /**
     * Hides the loader only when it is visible, so repeated calls do nothing.
     */
    private fun hideLoader(fragment: ThemePreviewFragment) {
        if (fragment.binding.loaderAnimation.visibility == View.VISIBLE) {
            fragment.binding.loaderAnimation.hide()
        }
    }

    /**
     * Each known screenType writes the bitmap on its own IO coroutine. The bitmap goes in whole
     * (null crop hint) with backup allowed, and "bothScreen" writes the lock screen first, then
     * the home screen. When the write succeeds, ThemePreviewWallpaperRunnable runs on the UI
     * thread with index 0, 1 or 2 per branch; when it throws, LoadErrorRunnable runs with 1.
     */
    fun applyWallpaper(fragment: ThemePreviewFragment, resource: Bitmap) {
        runCatching {
            when (fragment.screenType) {
                "bothScreen" -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        runCatching {
                            fragment.activity?.let {
                                WallpaperManager.getInstance(it).setBitmap(resource, null, true, WallpaperManager.FLAG_LOCK)
                                WallpaperManager.getInstance(it).setBitmap(resource, null, true, WallpaperManager.FLAG_SYSTEM)
                                it.runOnUiThread(ThemePreviewWallpaperRunnable(fragment, it, 0))
                            }
                        }.onFailure {
                            // A refused or failed write ends the loader with an error toast.
                            fragment.activity?.let { a -> a.runOnUiThread(LoadErrorRunnable(fragment, a, 1)) }
                        }
                    }
                }

                "homeScreen" -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        runCatching {
                            fragment.activity?.let {
                                WallpaperManager.getInstance(it).setBitmap(resource, null, true, WallpaperManager.FLAG_SYSTEM)
                                it.runOnUiThread(ThemePreviewWallpaperRunnable(fragment, it, 1))
                            }
                        }.onFailure {
                            // A refused or failed write ends the loader with an error toast.
                            fragment.activity?.let { a -> a.runOnUiThread(LoadErrorRunnable(fragment, a, 1)) }
                        }
                    }
                }

                "lockScreen" -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        runCatching {
                            fragment.activity?.let {
                                WallpaperManager.getInstance(it).setBitmap(resource, null, true, WallpaperManager.FLAG_LOCK)
                                it.runOnUiThread(ThemePreviewWallpaperRunnable(fragment, it, 2))
                            }
                        }.onFailure {
                            // A refused or failed write ends the loader with an error toast.
                            fragment.activity?.let { a -> a.runOnUiThread(LoadErrorRunnable(fragment, a, 1)) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the UI thread after a wallpaper write (ThemePreviewWallpaperRunnable).
     */
    fun showWallpaperUpdated(activity: FragmentActivity) {
        // Called on the UI thread because it touches the loader view and shows a toast.
        hideLoader(this)
        showLongToast(activity, "Wallpaper updated")
    }

    /**
     * Re-enables apply and slides the apply button, preview button, toolbar and banner back in;
     * each step is skipped if the fragment has no context.
     */
    fun animateButtons() {
        applyEnabled = true
        context?.let { showWithAnimation(it, binding.applyButton, R.anim.slide_up_from_bottom) }
        context?.let { showWithAnimation(it, binding.previewBtn, R.anim.slide_down_from_top) }
        context?.let { showWithAnimation(it, binding.toolbar.root as ConstraintLayout, R.anim.slide_down_from_top) }
        context?.let { showWithAnimation(it, binding.bannerLayout, R.anim.slide_up_from_bottom) }
    }

    /**
     * The move is relative to the current translation, in pixels, and positive is downward. With
     * bannerSlideUp false the layout moves up 150; the flag turns true when the 300 ms animation
     * ends, so the next call moves it down 150. A call made before the animation ends reads the
     * old flag.
     */
    fun slideLayout(layout: ConstraintLayout) {
        layout.animate().apply {
            if (bannerSlideUp) translationYBy(150f) else translationYBy(
                -150f
            )
            duration = 300
            withEndAction {
                bannerSlideUp = !bannerSlideUp
            }
        }.start()
    }

    /**
     * Same toggle as slideLayout but driven by relativeSlideUp: because that flag starts true, the
     * first call moves the layout down 150 and the flag then turns false.
     */
    fun slideRelativeLayout(layout: RelativeLayout) {
        layout.animate().apply {
            if (relativeSlideUp) translationYBy(150f) else translationYBy(
                -150f
            )
            duration = 300
            withEndAction {
                relativeSlideUp = !relativeSlideUp
            }
        }.start()
    }
}
