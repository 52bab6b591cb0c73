/*
 * Shows call backgrounds in three tabbed grids (GIFs, videos, images). Each grid starts with a
 * placeholder entry and is filled from flows on the activity-scoped view model. Tapping a real
 * entry runs an interstitial, passes the entry's path to WallpaperCacheUtils.fallbackCallback and
 * navigates up. Tapping the placeholder opens the system image picker, or, without storage
 * permission, a bottom sheet whose switch asks for it. Lists and adapters are built once in
 * onCreate so they outlive views, while bindings, the tab row and the permission sheet are rebuilt
 * in every onViewCreated. onDestroy puts the view model's paged flows back to page 1.
 */
package com.zallenia.color.call.wallpaper.cool.ui.backgrounds

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.AdDialogBinding
import app.binding.ToolbarBinding
import category.CategoryItem
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.switchmaterial.SwitchMaterial
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ads.MaxInterstitial
import com.zallenia.color.call.wallpaper.cool.ads.NativeAdHelper
import com.zallenia.color.call.wallpaper.cool.ads.NativeType
import com.zallenia.color.call.wallpaper.cool.models.WallpapersData
import com.zallenia.color.call.wallpaper.cool.mvvm.CallThemeViewModel
import com.zallenia.color.call.wallpaper.cool.mvvm.loadCallWallpaperGifs
import com.zallenia.color.call.wallpaper.cool.mvvm.loadCallWallpaperImages
import com.zallenia.color.call.wallpaper.cool.mvvm.loadCallWallpaperVideos
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.customize.GifAdapter
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.customize.VideoAdapter
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.theme.ThemeListAdapter
import com.zallenia.color.call.wallpaper.cool.utils.FileUtils
import com.zallenia.color.call.wallpaper.cool.utils.WallpaperCacheUtils
import com.zallenia.color.call.wallpaper.cool.utils.makeGone
import com.zallenia.color.call.wallpaper.cool.utils.makeVisible
import com.zallenia.color.call.wallpaper.cool.utils.showShortToast
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BackgroundsFragment : Fragment() {

    internal var isLoadingPage = false
    /**
     * Set only in onCreateView, and only when every required child view is found, so any use
     * before onCreateView has returned throws.
     */
    private lateinit var binding: AdDialogBinding
    /**
     * Built per view in onViewCreated and null before that, so a placeholder tap can only show the
     * sheet once the view exists.
     */
    private var permissionDialog: BottomSheetDialog? = null
    private var permissionBinding: AdDialogBinding? = null

    internal val viewModel: CallThemeViewModel by activityViewModels()
    /**
     * Launchers are field initializers because the Activity Result API requires registration
     * before the fragment reaches STARTED; this one passes the result to BackgroundsCallback with
     * code 0.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            BackgroundsCallback(this, 0).onActivityResult(isGranted)
        }
    /**
     * A grant goes straight to the picker, so turning on the sheet's switch reaches the gallery in
     * one step; a denial only logs the event.
     */
    internal val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                WallpaperCacheUtils.logEvent("gallery_allowed")
                openImagePicker()
            } else {
                WallpaperCacheUtils.logEvent("gallery_not_allowed")
            }
        }
    /**
     * Only a RESULT_OK pick is applied (as the preview's background, then back), so a cancelled
     * pick leaves the previously selected wallpaper unchanged.
     */
    internal val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            BackgroundsCallback(this, 2).onActivityResult(result)
        }

    companion object {
        /**
         * Position 0 is the GIF entry in the category list built in onViewCreated.
         */
        private const val initialTabIndex = 0
    }


    /**
     * Navigation happens inside the interstitial's completion block, so the screen stays until the
     * ad flow ends; with no activity attached the click does nothing.
     */
    fun handleBackClick() {
        activity?.let { mainActivity ->
            MaxInterstitial.showMaxInterstitial(mainActivity, "Background_back") {
                findNavController().navigateUp()
            }
        }
    }


    /**
     * Acts only on a grant: closes the sheet, runs the root check on the IO dispatcher and then
     * returns to Main to launch the request. runCatching swallows any exception, so a failing
     * check ends with neither a request nor a toast.
     */
    private fun onRequestAllPermissionsClick(isGranted: Boolean) {
        if (isGranted) {
            permissionDialog?.let { dialog ->
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
            CoroutineScope(Dispatchers.IO).launch {
                runCatching {
                    val isRooted = FileUtils.isDeviceRooted()
                    if (!isRooted) {
                        withContext(Dispatchers.Main) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
                            } else {
                                permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            context?.showShortToast(getString(R.string.rooted_device_toast))
                        }

                    }
                }
            }
        }
    }

    // Properties for multiple adapters
    internal lateinit var mVideoAdapter: VideoAdapter
    /**
     * Images also use GifAdapter, each adapter with its own listener.
     */
    internal lateinit var mGifAdapter: GifAdapter
    internal lateinit var mImagesAdapter: GifAdapter

    // Lists to store different types of wallpapers

    internal val imagesList = ArrayList<WallpapersData>()
    internal val videosList = ArrayList<WallpapersData>()
    internal val gifsList = ArrayList<WallpapersData>()

    // Track current selected tab
    internal var selectedTab: Int = initialTabIndex


    /**
     * Pages start at 1, and onDestroy reads any value above 1 as a sign that more pages were
     * loaded; each limit starts at 2.
     */
    internal var gifPage = 1
    internal var gifPageLimit = 2
    internal var imagePage = 1
    internal var imagePageLimit = 2
    internal var videoPage = 1
    internal var videoPageLimit = 2


    /**
     * All three grids share this lookup, and it reads selectedTab at layout time, so the tab
     * decides the span rather than the grid. With 3 spans per row, selectedTab 2 (Images) gives
     * each item 1 span, three per row; tabs 0 and 1 give 3 spans, one item per row.
     */
    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return if (selectedTab == 2) 1 else 3
        }
    }

    /**
     * Called when the placeholder is tapped: with permission it goes straight to the picker,
     * otherwise it opens the permission sheet.
     */
    private fun showBottomSheetPermission() {
        activity?.let { activity ->
            if (hasStoragePermission(activity)) {
                openImagePicker()
            } else {
                // Without this return, a second tap would load another native ad into the open
                // sheet and replace its switch listener.
                if (permissionDialog?.isShowing == true) return // Prevent double-open

                permissionDialog?.show()

                // A native ad is loaded into the sheet on every opening; the casts require those
                // binding fields to be these view types in the sheet layout.
                permissionBinding?.let { dialogBinding ->
                    this@BackgroundsFragment.activity?.let { currentActivity ->
                        val nativeAd = dialogBinding.imagesOrAdView as FrameLayout
                        val shimmerLayout = dialogBinding.toolbarOrShimmer as ShimmerFrameLayout

                        NativeAdHelper.loadNativeAd(
                            currentActivity,
                            nativeAd,
                            shimmerLayout,
                            NativeType.WITHOUT_MEDIA
                        ) { adLoaded ->
                            // handle ad load status if needed
                        }

                        (dialogBinding.gifOrSwitch as SwitchMaterial).apply {
                            // This branch runs only without permission, so the switch normally
                            // starts unchecked and enabled; a grant would leave it checked and
                            // locked.
                            isChecked = hasStoragePermission(currentActivity)
                            isEnabled = !hasStoragePermission(currentActivity)

                            // Setting the listener replaces the previous one, so repeated openings
                            // keep a single listener; turning the switch off does nothing.
                            setOnCheckedChangeListener { _, isChecked ->
                                if (isChecked) {
                                    requestStoragePermission()
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    // Listeners for each adapter

    private val videoListener: (Int, WallpapersData) -> Unit = { _, model ->
        context?.let { ctx ->
            // Placeholder entries carry a run of 13 zeros in their path
            val isMockResource = model.path?.contains("0000000000000") ?: false
            // A null path counts as a real entry: the interstitial still runs, but the null check
            // below then skips applyBackground, so nothing is applied and the screen stays.
            if (isMockResource) {
                showBottomSheetPermission()
            } else {
                // For non-mock resources, show ad and apply background
                MaxInterstitial.showMaxInterstitial(ctx, "BackgroundFragment") {
                    model.path?.let { filePath ->
                        applyBackground(filePath)
                    }
                }
            }
        }
    }

    /**
     * Same flow as videoListener, attached to the GIF adapter.
     */
    private val gifListener: (Int, WallpapersData) -> Unit = { _, model ->
        context?.let { ctx ->
            // Placeholder entries carry a run of 13 zeros in their path
            val isMockResource = model.path?.contains("0000000000000") ?: false
            if (isMockResource) {
                showBottomSheetPermission()
            } else {
                // For non-mock resources, show ad and apply background
                MaxInterstitial.showMaxInterstitial(ctx, "BackgroundFragment") {
                    model.path?.let { filePath ->
                        applyBackground(filePath)
                    }
                }
            }
        }
    }

    /**
     * Same flow again, attached to the images adapter.
     */
    private val imagesListener: (Int, WallpapersData) -> Unit = { _, model ->
        context?.let { ctx ->
            // Placeholder entries carry a run of 13 zeros in their path
            val isMockResource = model.path?.contains("0000000000000") ?: false
            if (isMockResource) {
                showBottomSheetPermission()
            } else {
                // For non-mock resources, show ad and apply background
                MaxInterstitial.showMaxInterstitial(ctx, "BackgroundFragment") {
                    model.path?.let { filePath ->
                        applyBackground(filePath)
                    }
                }
            }
        }
    }

    /**
     * Frees cached memory before passing the path on. If no callback is registered, the path is
     * dropped but the screen still navigates up.
     */
    internal fun applyBackground(path: String) {
        WallpaperCacheUtils.freeMemory()
        WallpaperCacheUtils.fallbackCallback?.invoke(path)

        findNavController().navigateUp()

    }

    /**
     * The MIME type limits the picker to GIFs. The resolveActivity check keeps launch from failing
     * when no app handles ACTION_PICK. With no context, nothing happens and no toast is shown.
     */
    internal fun openImagePicker() {
        val intent = Intent(Intent.ACTION_PICK)
        context?.let {
            intent.type = "image/gif"
            if (intent.resolveActivity(it.packageManager) != null) {
                pickImageLauncher.launch(intent)
            } else {
                it.showShortToast("No app available to handle image pick.")
            }
        }
    }

    /**
     * Runs once per fragment instance, not per view, so the placeholders are added only once and
     * the adapters exist before any view is built.
     */
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        val placeholder = WallpaperCacheUtils.placeholderScreenResource

        // Index 0 keeps the placeholder as the first cell of each grid.
        gifsList.add(0, placeholder)
        videosList.add(0, placeholder)
        imagesList.add(0, placeholder)

        // Initialize adapters
        mVideoAdapter = VideoAdapter(0, videoListener)

        mGifAdapter = GifAdapter(0, gifListener)

        mImagesAdapter = GifAdapter(0, imagesListener)
    }


    /**
     * Builds the binding by hand from the inflated layout instead of calling an inflate helper.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_backgrounds, container, false)

        // Each required child is looked up in turn; the id being checked is reported if it is missing
        var missingId = R.id.ImagesRecyclerView
        val imagesRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.ImagesRecyclerView)
        if (imagesRecyclerView != null) {
            missingId = R.id.avatarRecyclerView
            val avatarRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.avatarRecyclerView)
            if (avatarRecyclerView != null) {
                missingId = R.id.gifRecyclerView
                val gifRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.gifRecyclerView)
                if (gifRecyclerView != null) {
                    missingId = R.id.loaderAnimation
                    val loaderAnimation =
                        ViewBindings.findChildViewById<CircularProgressIndicator>(view, R.id.loaderAnimation)
                    if (loaderAnimation != null) {
                        missingId = R.id.toolbar
                        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                        if (toolbarView != null) {
                            val toolbar = ToolbarBinding.bind(toolbarView)
                            missingId = R.id.videoRecyclerView
                            val videoRecyclerView =
                                ViewBindings.findChildViewById<RecyclerView>(view, R.id.videoRecyclerView)
                            if (videoRecyclerView != null) {
                                // The cast requires the layout root to be a ConstraintLayout.
                                binding = AdDialogBinding(
                                    view as ConstraintLayout,
                                    imagesRecyclerView,
                                    avatarRecyclerView,
                                    gifRecyclerView,
                                    loaderAnimation,
                                    toolbar,
                                    videoRecyclerView
                                )
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // If, for example, gifRecyclerView is absent, missingId still holds R.id.gifRecyclerView,
        // so the message names that id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        WallpaperCacheUtils.logEvent("bgScreenA")

        // Each grid gets its own GridLayoutManager, because a layout manager can be attached to
        // only one RecyclerView.
        val gridLayoutManager = GridLayoutManager(context, 3)
        gridLayoutManager.spanSizeLookup = spanSizeLookup
        with(binding.videoRecyclerView) {
            layoutManager = gridLayoutManager
            adapter = mVideoAdapter
            // Scroll listeners get 0 for videos, 1 for GIFs and 2 for images, while the flow
            // collectors below get 0 for images, 1 for videos and 2 for GIFs; the two numberings
            // differ.
            addOnScrollListener(BackgroundsScrollListener(this@BackgroundsFragment, this, 0))
        }

        // The binding fields are cast to RecyclerView here, while the permission sheet's binding
        // casts the same fields to other view types.
        with(binding.gifOrSwitch as RecyclerView) {
            val layoutManager = GridLayoutManager(context, 3)
            layoutManager.spanSizeLookup = spanSizeLookup
            this@with.layoutManager = layoutManager
            adapter = mGifAdapter
            this.addOnScrollListener(BackgroundsScrollListener(this@BackgroundsFragment, this, 1))
        }

        with(binding.imagesOrAdView as RecyclerView) {
            val imageLayoutManager = GridLayoutManager(context, 3)
            imageLayoutManager.spanSizeLookup = spanSizeLookup
            layoutManager = imageLayoutManager
            adapter = mImagesAdapter
            addOnScrollListener(BackgroundsScrollListener(this@BackgroundsFragment, this, 2))
        }

        // Setup category selector

        val categories = listOf(
            CategoryItem(R.drawable.gif_icon, "GIF", "gif"),
            CategoryItem(R.drawable.video_ic, "Videos", "mp4"),
            CategoryItem(R.drawable.gallery_ic, "Images", "jpg")
        )
        // The adapter is given selectedTab as its first selection. The click updates selectedTab
        // before switching visibility, so the shared span lookup uses the new tab on the next
        // layout. The starting visibility comes from the layout XML, because this block runs only
        // on clicks.
        val themeListAdapter = ThemeListAdapter(selectedTab, categories, { position ->
            selectedTab = position
            val item = categories[position]
            WallpaperCacheUtils.logEvent("backgrounds_" + item.name)

            // Positions outside 0 to 2 change no visibility.
            when (selectedTab) {
                0 -> {
                    binding.gifOrSwitch.makeVisible()
                    binding.videoRecyclerView.makeGone()
                    binding.imagesOrAdView.makeGone()
                }

                1 -> {
                    binding.videoRecyclerView.makeVisible()
                    binding.gifOrSwitch.makeGone()
                    binding.imagesOrAdView.makeGone()
                }

                2 -> {
                    binding.videoRecyclerView.makeGone()
                    binding.gifOrSwitch.makeGone()
                    binding.imagesOrAdView.makeVisible()
                }
            }

        })
        binding.avatarRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = themeListAdapter
        }

        // Setup flow collectors for each adapter
        viewLifecycleOwner.lifecycleScope.launch {
            // The list is submitted before collecting, so the placeholder appears before the first
            // emission. collect suspends until the view's lifecycle scope is cancelled when the
            // view is destroyed.
            mImagesAdapter.submitList(imagesList)
            viewModel.wallpaperImagesFlow.collect(BackgroundsFlowCollector(this@BackgroundsFragment, 0))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            mVideoAdapter.submitList(videosList)
            viewModel.wallpaperVideosFlow.collect(BackgroundsFlowCollector(this@BackgroundsFragment, 1))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            mGifAdapter.submitList(gifsList)
            viewModel.wallpaperGifFlow.collect(BackgroundsFlowCollector(this@BackgroundsFragment, 2))
        }

        // Built here, not in onCreate, so each view gets a fresh sheet; the !! follows directly
        // from the assignment on the line before.
        activity?.let {
            permissionDialog = BottomSheetDialog(it)
            permissionBinding = AdDialogBinding.inflate(LayoutInflater.from(it))
            permissionDialog?.setContentView(permissionBinding!!.rootView)

        }

        // The cast requires the toolbar field of this binding to hold a ToolbarBinding.
        val toolbar = binding.toolbarOrShimmer as ToolbarBinding
        toolbar.titleView.text = resources.getString(R.string.backgrounds)

        toolbar.backButton.setOnClickListener {
            handleBackClick()
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The permission sheet belongs to this view; the next view builds its own.
        permissionDialog?.dismiss()
    }

    /**
     * Runs only when the fragment itself is destroyed, so leaving for another screen and returning
     * keeps the loaded pages.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The paged flows also feed the customize tab's rows and the see-all screen: put page 1 back.
        if (gifPage > 1) viewModel.loadCallWallpaperGifs("1")
        if (videoPage > 1) viewModel.loadCallWallpaperVideos("1")
        if (imagePage > 1) viewModel.loadCallWallpaperImages("1")
    }

    /**
     * hide() is called only while the indicator is visible, and makeVisible only while it is not,
     * so repeated calls do nothing.
     */
    internal fun hideLoader() {
        if (binding.loaderAnimation.visibility == View.VISIBLE) {
            binding.loaderAnimation.hide()
        }
    }

    internal fun showLoader() {
        if (binding.loaderAnimation.visibility != View.VISIBLE) {
            binding.loaderAnimation.makeVisible()
        }
    }

    /**
     * The permission choice must stay in step with requestStoragePermission: READ_MEDIA_IMAGES
     * from API 33 (TIRAMISU), READ_EXTERNAL_STORAGE below.
     */
    private fun hasStoragePermission(activity: FragmentActivity): Boolean {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

        return ContextCompat.checkSelfPermission(activity, permission) ==
                PackageManager.PERMISSION_GRANTED
    }

    private fun requestStoragePermission() {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        // The result comes back through storagePermissionLauncher, which opens the picker on a
        // grant.
        storagePermissionLauncher.launch(permission)
    }

}
