/*
 * Shows a centre-snapping carousel of theme wallpapers and scrolls it to the wallpaper passed in
 * the navigation arguments. The carousel starts from the shared WallpaperCacheUtils.cachedFiles
 * list, with a placeholder entry inserted before every fifth cached item for users who are not
 * ad-free. Further pages arrive through the activity-scoped CallThemeViewModel flow, and a result
 * is appended only while isLoadingPage is set. Two bottom sheets built in onViewCreated carry the
 * preview and call-theme actions, and a wallpaper is applied by going from createBitmapFromGlide
 * through ThemeListWallpaperTarget into applyWallpaper. A callback placed in
 * WallpaperCacheUtils.activeCallback rechecks write-settings and default-dialer status, and
 * onDestroyView removes it only if the slot still holds this screen's callback.
 */
package com.zallenia.color.call.wallpaper.cool.ui.themePreview

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.switchmaterial.SwitchMaterial
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ads.AdsHelper
import com.zallenia.color.call.wallpaper.cool.ads.NativeAdHelper
import com.zallenia.color.call.wallpaper.cool.ads.NativeType
import com.zallenia.color.call.wallpaper.cool.models.SavedListModel
import com.zallenia.color.call.wallpaper.cool.models.ThemeWallpapers
import com.zallenia.color.call.wallpaper.cool.mvvm.CallThemeViewModel
import com.zallenia.color.call.wallpaper.cool.mvvm.ThemeSuccessResult
import com.zallenia.color.call.wallpaper.cool.mvvm.loadThemeWallpapers
import com.zallenia.color.call.wallpaper.cool.utils.AppUtils
import com.zallenia.color.call.wallpaper.cool.utils.CenterZoomLinearLayoutManager
import com.zallenia.color.call.wallpaper.cool.utils.WallpaperCacheUtils
import com.zallenia.color.call.wallpaper.cool.utils.isDefaultDialer
import com.zallenia.color.call.wallpaper.cool.utils.makeGone
import com.zallenia.color.call.wallpaper.cool.utils.makeInvisible
import com.zallenia.color.call.wallpaper.cool.utils.makeVisible
import com.zallenia.color.call.wallpaper.cool.utils.navigateSafely
import com.zallenia.color.call.wallpaper.cool.utils.showLongToast
import app.binding.AdDialogBinding
import app.binding.AppliedSuccessfulBinding
import app.binding.ToolbarBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThemeListFragment : Fragment() {
    /** What this screen put in the shared activeCallback slot; taken back with its view. */
    private var signalCallback: ((Int?) -> Unit)? = null

    /**
     * Assigned in onCreateView, so every method that touches the loader, buttons or carousel must
     * run after the view has been created.
     */
    lateinit var binding: AppliedSuccessfulBinding
    private val navArgs by navArgs<ThemeListFragmentArgs>()
    var savedListModel: SavedListModel? = null
    lateinit var mAdapter: ThemeListAdapter
    /**
     * Both sheets and their bindings are created in onViewCreated only when an activity is
     * attached, so every use goes through safe calls and does nothing while they are null.
     */
    var previewDialog: BottomSheetDialog? = null
    private var previewBinding: AdDialogBinding? = null
    var callThemeDialog: BottomSheetDialog? = null
    var callThemeBinding: AppliedSuccessfulBinding? = null

    private val logTag = "ThemeListFragment"
    /**
     * applyWallpaper writes only for "bothScreen", "lockScreen" or "homeScreen"; any other value
     * matches no branch and nothing is written.
     */
    var wallpaperTarget = ""
    /**
     * Rewritten by updateButtonsOnScroll with the last fully visible adapter position.
     */
    var lastVisiblePosition = DEFAULT_POSITION
    /**
     * Both are refreshed in activeCallback, and canWriteSettings also in onResume; the callback
     * forwards to the customise screen only when both are true.
     */
    var isCallEnabled: Boolean = false
    var canWriteSettings: Boolean = false
    val defaultCategory = "All"
    /**
     * Gate for the flow collector: while it is true, the next ThemeSuccessResult is appended as a
     * new page, and that result sets it back to false.
     */
    var isLoadingPage: Boolean = false

    /**
     * Scoped to the activity, so this fragment shares the same view model instance and flow with
     * other fragments of that activity.
     */
    private val viewModel: CallThemeViewModel by activityViewModels()

    // Read by app.callbacks.CallbackDispatcher, the write-settings result handler.
    var isRequestingPermission = false
    /**
     * The same sheet as callThemeDialog, exposed under this name for the dispatcher.
     */
    val permissionDialog: BottomSheetDialog? get() = callThemeDialog
    fun onWritePermissionGranted(callerId: Int) = moveToCustomiseScreen(callerId)

    /**
     * Both start at 1: page takes the view model's currentPage while no load is pending, and
     * totalPages takes lastPage on every success.
     */
    var page = 1
    var totalPages = 1
    /**
     * Holds wallpapers and placeholder entries in carousel order; updateButtonsOnScroll and
     * ThemeListScrollListener index into it by adapter position.
     */
    val wallpaperList = ArrayList<ThemeWallpapers>()
    /**
     * As a property initializer it is registered before the fragment is created, which
     * registerForActivityResult requires. The result code is ignored, and the call-theme sheet is
     * shown again when the user comes back.
     */
    val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            callThemeDialog?.show()
        }

    /**
     * Loads wallpaper as a bitmap and then applies it as a **lock screen**
     * and/or **home screen** wallpaper based on the user's selected target
     * (`wallpaperTarget`).
     */
    fun createBitmapFromGlide(wallpaper: String) {
        // The loader stays up until showWallpaperUpdated or the error path in applyWallpaper hides
        // it. With no attached context nothing is loaded, and an exception while starting the load
        // is swallowed by runCatching.
        binding.loaderAnimation.makeVisible()
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                context?.let {
                    // DiskCacheStrategy.ALL keeps both the source and the centre-cropped result on
                    // disk, so applying the same URL again can be served from the cache.
                    Glide.with(it).asBitmap().load(wallpaper)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                        .into(ThemeListWallpaperTarget(this@ThemeListFragment, it))
                }
            }
        }
    }

    /**
     * Writes the bitmap that ThemeListWallpaperTarget loaded to the screens chosen in
     * wallpaperTarget.
     */
    fun applyWallpaper(resource: Bitmap) {
        runCatching {
            // Each target writes from its own IO coroutine. The outer runCatching covers only the
            // launch, and failures of the write itself are caught by the inner one.
            when (wallpaperTarget) {
                "bothScreen" -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        runCatching {
                            // activity is read on the IO thread, so a fragment detached by then
                            // writes nothing. A null crop hint uses the whole bitmap, true allows
                            // backup, and FLAG_LOCK selects the lock screen.
                            activity?.let { fragActivity ->
                                WallpaperManager.getInstance(fragActivity)
                                    .setBitmap(
                                        resource,
                                        null,
                                        true,
                                        WallpaperManager.FLAG_LOCK
                                    )
                                // The home screen is written second, so if the lock write throws,
                                // the home screen is left unchanged and the error path runs
                                // instead.
                                WallpaperManager.getInstance(fragActivity)
                                    .setBitmap(
                                        resource,
                                        null,
                                        true,
                                        WallpaperManager.FLAG_SYSTEM
                                    )
                                // setBitmap blocks on the IO thread; the toast and the loader
                                // change are posted back to the UI thread because views may only
                                // be touched there.
                                fragActivity.runOnUiThread(
                                    Runnable {
                                        showWallpaperUpdated(fragActivity)
                                    }
                                )
                            }
                        }.onFailure {
                            // A refused or failed write ends the loader with an error toast.
                            activity?.let { a -> a.runOnUiThread(LoadErrorRunnable(this@ThemeListFragment, a, 0)) }
                        }
                    }
                }

                "lockScreen" -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        runCatching {
                            activity?.let { fragActivity ->
                                val wallpaperManager =
                                    WallpaperManager.getInstance(fragActivity)
                                // Only FLAG_LOCK is written, so the home screen keeps its current
                                // wallpaper.
                                wallpaperManager.setBitmap(
                                    resource,
                                    null,
                                    true,
                                    WallpaperManager.FLAG_LOCK
                                )
                                fragActivity.runOnUiThread(
                                    Runnable {
                                        showWallpaperUpdated(fragActivity)
                                    }
                                )
                            }
                        }.onFailure {
                            // A refused or failed write ends the loader with an error toast.
                            activity?.let { a -> a.runOnUiThread(LoadErrorRunnable(this@ThemeListFragment, a, 0)) }
                        }
                    }
                }

                "homeScreen" -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        runCatching {
                            activity?.let { fragActivity ->
                                val wallpaperManager =
                                    WallpaperManager.getInstance(fragActivity)
                                // Only FLAG_SYSTEM is written, so the lock screen keeps its
                                // current wallpaper.
                                wallpaperManager.setBitmap(
                                    resource,
                                    null,
                                    true,
                                    WallpaperManager.FLAG_SYSTEM
                                )
                                fragActivity.runOnUiThread(
                                    Runnable {
                                        showWallpaperUpdated(fragActivity)
                                    }
                                )
                            }
                        }.onFailure {
                            // A refused or failed write ends the loader with an error toast.
                            activity?.let { a -> a.runOnUiThread(LoadErrorRunnable(this@ThemeListFragment, a, 0)) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the loader animation.
     */
    private fun hideLoader() {
        if (binding.loaderAnimation.isVisible) binding.loaderAnimation.makeInvisible()
    }

    /**
     * Hides the loader and shows a toast confirming the wallpaper was updated.
     */
    fun showWallpaperUpdated(activity: FragmentActivity) {
        hideLoader()
        activity.showLongToast("Wallpaper updated")
    }

    /**
     * Navigates to the wallpaper customization screen with the saved list model,
     * if there is one.
     */
    fun moveToCustomiseScreen(callerId: Int) {
        Log.d(logTag, "moveToCustomiseScreen:          $callerId")
        // This does nothing until the apply button (ThemeApplyClickListener) has set savedListModel.
        savedListModel?.let {
            val action = ActionThemeListToCustomizePreviewAction(it)
            findNavController().navigateSafely(action)
        }
    }

    /**
     * Opens the preview sheet for one wallpaper and rebinds its image and buttons to it. If the
     * sheet is already open, the call returns before anything is rebound, so the open sheet keeps
     * the wallpaper it shows.
     */
    fun showBottomSheetChoose(selectedWallpaper: String) {
        if (previewDialog?.isShowing == true) return
        previewDialog?.show()

        context?.let { ctx ->
            WallpaperCacheUtils.downloadBackground(ctx, selectedWallpaper) { downloadedPath ->
            }
        }

        previewBinding?.apply {
            Glide.with(this@ThemeListFragment).load(selectedWallpaper)
                .into(videoItem.imageView)

            // Uses the same ThemeFragmentClickListener class as the toolbar back button (0) and
            // the ringtone button (1), told apart by the second argument.
            applyButton.setOnClickListener(ThemeFragmentClickListener(this@ThemeListFragment, 2))

            // Video and GIF sources hide the static wallpaper button. The preview binding is
            // reused across calls, so an image source shows it again.
            if (selectedWallpaper.contains(".mp4") || selectedWallpaper.contains(".gif")) {
                // The check is a substring match, so a URL such as .../clip.gif?v=2 also hides the
                // button.
                wallpaperButton.makeGone()
            } else {
                wallpaperButton.makeVisible()
            }

            // Rebound on each call so the button carries the URL that was just previewed.
            wallpaperButton.setOnClickListener(FragmentClickListener(this@ThemeListFragment, selectedWallpaper, 0))
        }
    }

    /**
     * Finds a required child view, failing with the view's resource name when it is missing.
     */
    private fun <T : View> View.requireChild(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(resources.getResourceName(id))
            )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Every child is fetched through requireChild, so a layout missing any of these ids fails
        // at creation with that id's resource name.
        val view = layoutInflater.inflate(R.layout.fragment_theme_list, container, false)
        val adViewBanner: FrameLayout = view.requireChild(R.id.adViewBanner)
        val applyButton: MaterialButton = view.requireChild(R.id.applyButton)
        val bannerLayout: ConstraintLayout = view.requireChild(R.id.bannerLayout)
        val carouselRecyclerview: RecyclerView = view.requireChild(R.id.carouselRecyclerview)
        val loaderAnimation: CircularProgressIndicator = view.requireChild(R.id.loaderAnimation)
        val previewBtn: AppCompatImageView = view.requireChild(R.id.previewBtn)
        val ringToneBtn: AppCompatImageView = view.requireChild(R.id.ringToneBtn)
        val shimmerFrameContainer: ShimmerFrameLayout =
            view.requireChild(R.id.shimmerFrameContainer)
        val toolbar: View = view.requireChild(R.id.toolbar)
        // The cast requires fragment_theme_list to have a ConstraintLayout root; any other root
        // throws ClassCastException here.
        binding = AppliedSuccessfulBinding(
            view as ConstraintLayout,
            adViewBanner,
            applyButton,
            bannerLayout,
            carouselRecyclerview,
            loaderAnimation,
            previewBtn,
            ringToneBtn,
            shimmerFrameContainer,
            ToolbarBinding.bindToolbar(toolbar)
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // An identity check: another screen may have installed its own callback since, and that
        // callback must stay in place.
        if (WallpaperCacheUtils.activeCallback === signalCallback) WallpaperCacheUtils.activeCallback = null
        WallpaperCacheUtils.freeMemory()
        // Both sheets belong to this view and are built again with the next one.
        previewDialog?.dismiss()
        callThemeDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Write-settings permission can change while the user is in system settings, so it is read
        // again on every resume; with no context the old value is kept.
        context?.let { canWriteSettings = Settings.System.canWrite(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Everything in this block needs the activity; without it no banner is shown and both
        // sheets stay null.
        activity?.let {
            AdsHelper.showBanner(
                it, binding.adViewBanner,
                binding.shimmerFrameContainer
            )
            previewDialog = BottomSheetDialog(it)
            previewBinding =
                AdDialogBinding.inflateApplyDialog(LayoutInflater.from(it))
            previewDialog?.setContentView(previewBinding!!.root)
            NativeAdHelper.loadNativeAd(
                it, previewBinding!!.adView2, previewBinding!!.shimmerFrameContainer,
                NativeType.WITHOUT_MEDIA
            ) { isLoaded ->
            }
            callThemeDialog = BottomSheetDialog(it)
            callThemeBinding =
                AppliedSuccessfulBinding.inflate(LayoutInflater.from(it))
            callThemeDialog?.setContentView(callThemeBinding!!.root)
        }

        //Handle the selected wallpaper
        val selectedModel = navArgs.selectedModel
        // The scroll lookup below depends on ThemeWallpapers.equals matching this rebuilt object,
        // with its last two fields fixed to 0 and false, against a cached entry.
        val selectedWallpaper = ThemeWallpapers(
            selectedModel.id,
            selectedModel.thumb,
            selectedModel.connect,
            selectedModel.disconnect,
            selectedModel.background,
            selectedModel.type,
            selectedModel.isFeature,
            selectedModel.isPremium,
            0,
            false
        )

        //Handling the cachedList
        wallpaperList.apply {
            val cachedList = WallpaperCacheUtils.cachedFiles
            for ((index, item) in cachedList.withIndex()) {
                // With 12 cached items the list becomes items 0-4, placeholder, items 5-9,
                // placeholder, items 10-11, for 14 entries. A null context makes the check yield
                // null, which is not false, so no placeholder is added.
                if (index > 0 && index % 5 == 0) {
                    if (context?.let { AppUtils.isAdFree(it) } == false) {
                        add(ThemeWallpapers(null, null, "", "", "", "", 0, 0, 1, false))
                    }
                }
                // Each cached entry must be a ThemeWallpapers, or the cast throws and view
                // creation fails.
                add(item as ThemeWallpapers)
            }
        }
        mAdapter = ThemeListAdapter { position, model ->
        }

        requireContext().let { ctx ->
            val layoutManager =
                CenterZoomLinearLayoutManager(ctx)
            binding.carouselRecyclerview.layoutManager = layoutManager
            binding.carouselRecyclerview.adapter = mAdapter
            mAdapter.submitList(wallpaperList)
            // After each fling the snap helper settles the carousel with one item centred.
            LinearSnapHelper().attachToRecyclerView(binding.carouselRecyclerview)
            val selectedIndex = wallpaperList.indexOf(selectedWallpaper)
            Log.d(
                logTag,
                "hitCatalogLoadMoreApi: wallpaperArrayList ${wallpaperList.size}  indexSelect $selectedIndex  selectedModel ${selectedWallpaper.id}"
            )
            // Waits 600 ms before scrolling, then switches to Main for the RecyclerView call, so
            // the list submitted above has time to lay out first.
            CoroutineScope(Dispatchers.IO).launch {
                delay(600)
                withContext(Dispatchers.Main) {
                    // An index of 0 is already in view and -1 means no entry matched, so neither
                    // scrolls.
                    if (selectedIndex > 0) {
                        binding.carouselRecyclerview.smoothScrollToPosition(selectedIndex)
                    }
                }
            }
            // The listener gets the same layout manager and list as the adapter, so the positions
            // it reads refer to the entries the adapter shows.
            binding.carouselRecyclerview.addOnScrollListener(
                ThemeListScrollListener(
                    this,
                    layoutManager,
                    wallpaperList
                )
            )
        }
        // Collection is tied to the view's lifecycle and stops when the view is destroyed; states
        // other than ThemeSuccessResult are ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.themeWallpapersFlow.collect { state ->
                if (state !is ThemeSuccessResult) return@collect
                state.data.data.lastPage?.let { totalPages = it }
                // Only a page this screen asked for (isLoadingPage) is appended; the carousel starts
                // from the pages the call-themes tab has already loaded.
                if (!isLoadingPage) {
                    state.data.data.currentPage?.let { page = it }
                    return@collect
                }
                isLoadingPage = false
                // Entries already present are dropped: a page [A, B, C] with B already shown adds
                // A and C. New pages get no placeholders, and cachedFiles grows too, so a later
                // opening of this screen starts with them.
                val newItems = state.data.data.wallpapers.filterNot { it in wallpaperList }
                WallpaperCacheUtils.cachedFiles.addAll(newItems)
                wallpaperList.addAll(newItems)
                // A copy is submitted, so the adapter receives a list instance separate from
                // wallpaperList, which keeps changing.
                mAdapter.submitList(ArrayList(wallpaperList))
            }
        }

        //Handling clicks on all buttons once setup
        binding.toolbar.backButton.setOnClickListener(ThemeFragmentClickListener(this, 0))
        // ThemeApplyClickListener is built with its arguments in two orders here, so the preview
        // and apply buttons use different constructors.
        binding.previewBtn.setOnClickListener(ThemeApplyClickListener(binding, this))
        binding.ringToneBtn.setOnClickListener(ThemeFragmentClickListener(this, 1))
        binding.applyButton.setOnClickListener(ThemeApplyClickListener(this, binding))
        // A null signal is ignored; any other signal re-reads write-settings and default-dialer
        // status inside runCatching, so a failure there skips the rest.
        WallpaperCacheUtils.activeCallback = { signal: Int? ->
            runCatching {
                if (signal != null) {
                    canWriteSettings = Settings.System.canWrite(context)
                    activity?.let { act ->
                        isCallEnabled = act.isDefaultDialer()
                        callThemeBinding?.apply {
                            // The switch is synced to dialer status only while the sheet is open;
                            // the cast requires callSwitch to be a SwitchMaterial.
                            if (callThemeDialog?.isShowing == true) {
                                (callSwitch as SwitchMaterial).isChecked =
                                    isCallEnabled
                            }
                        }
                        // Only when both permissions are granted is the sheet closed. Signal 22
                        // then also calls moveToCustomiseScreen with 202, which still needs
                        // savedListModel to be set.
                        if (isCallEnabled && canWriteSettings) {
                            if (callThemeDialog?.isShowing == true) {
                                callThemeDialog?.dismiss()
                            }
                            if (signal == 22) {
                                moveToCustomiseScreen(202)
                            }
                        }
                    }
                }
            }
        }
        // Kept so onDestroyView can tell whether the shared slot still holds this screen's
        // callback.
        signalCallback = WallpaperCacheUtils.activeCallback
    }

    /**
     * Takes the last fully visible position, using 0 when none is fully visible (-1). If that
     * position lies inside wallpaperList, the apply button and banner are hidden on a viewType 1
     * entry and shown on any other. View changes switch to Main and errors are swallowed, so a
     * position of 20 in a 14-entry list changes nothing.
     */
    suspend fun updateButtonsOnScroll(
        layoutManager: CenterZoomLinearLayoutManager, wallpaperList: ArrayList<ThemeWallpapers>
    ) {
        runCatching {
            lastVisiblePosition =
                if (layoutManager.findLastCompletelyVisibleItemPosition() >= 0) {
                    layoutManager.findLastCompletelyVisibleItemPosition()
                } else {
                    0
                }
            val dataSize = wallpaperList.size
            if (lastVisiblePosition in 0 until dataSize) {
                if (wallpaperList[lastVisiblePosition].viewType == 1) {
                    withContext(Dispatchers.Main) {
                        binding.applyButton.makeInvisible()
                        binding.bannerLayout.makeInvisible()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        binding.applyButton.makeVisible()
                        binding.bannerLayout.makeVisible()
                    }
                }
            }
        }
    }

    /**
     * Requests the page number currently in page, as a string, for navArgs.selectedType. page is
     * not advanced here, and the result is appended only if isLoadingPage is set when the flow
     * emits.
     */
    fun loadThemeData() {
        CoroutineScope(Dispatchers.IO).launch {
            viewModel.loadThemeWallpapers(
                page = page.toString(), navArgs.selectedType
            )
        }
    }

    companion object {
        /**
         * Starting value of lastVisiblePosition, the first carousel entry.
         */
        const val DEFAULT_POSITION = 0
    }
}
