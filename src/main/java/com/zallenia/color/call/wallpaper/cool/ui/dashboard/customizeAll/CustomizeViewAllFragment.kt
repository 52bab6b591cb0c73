package com.zallenia.color.call.wallpaper.cool.ui.dashboard.customizeAll

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AdDialogBinding
import app.binding.VideoItemBinding
import category.CategoryItem
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ads.MaxInterstitial
import com.zallenia.color.call.wallpaper.cool.ads.NativeAdHelper
import com.zallenia.color.call.wallpaper.cool.ads.NativeType
import com.zallenia.color.call.wallpaper.cool.models.WallpapersData
import com.zallenia.color.call.wallpaper.cool.mvvm.CallThemeViewModel
import com.zallenia.color.call.wallpaper.cool.mvvm.loadCallWallpaperGifs
import com.zallenia.color.call.wallpaper.cool.mvvm.loadCallWallpaperImages
import com.zallenia.color.call.wallpaper.cool.mvvm.loadCallWallpaperVideos
import com.zallenia.color.call.wallpaper.cool.ui.customizePreview.CustomizePreviewFragment
import com.zallenia.color.call.wallpaper.cool.ui.backgrounds.BackgroundsSpanSizeLookup
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.theme.ThemeListAdapter
import com.zallenia.color.call.wallpaper.cool.utils.FileUtils
import com.zallenia.color.call.wallpaper.cool.utils.WallpaperCacheUtils
import com.zallenia.color.call.wallpaper.cool.utils.makeVisible
import com.zallenia.color.call.wallpaper.cool.utils.showShortToast
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.PermissionSwitchListener

@Suppress("DuplicatedCode")
class CustomizeViewAllFragment : Fragment() {
    private lateinit var binding: VideoItemBinding
    private val viewModel: CallThemeViewModel by activityViewModels()

    internal var selectedTab = DEFAULT_POSITION
    @JvmField
    var isLoadingPage = false
    private var permissionDialog: BottomSheetDialog? = null
    private var bottomSheetBinding: AdDialogBinding? = null

    internal lateinit var mVideoAdapter: GifVideoAdapter
    // Current and last page of each tab, as the server's answers report them (ViewAllCollector).
    @JvmField var gifPage = 1
    @JvmField var gifPageLimit = 2
    @JvmField var imagePage = 1
    @JvmField var imagePageLimit = 2
    @JvmField var videoPage = 1
    @JvmField var videoPageLimit = 2

    @JvmField val imageItems = ArrayList<WallpapersData>()
    @JvmField val videoItems = ArrayList<WallpapersData>()
    @JvmField val gifItems = ArrayList<WallpapersData>()

    companion object {
        const val DEFAULT_POSITION: Int = 0

        /** Submits the cached items of the selected tab (GIFs, videos or images) to the adapter. */
        @JvmStatic
        fun refreshItems(fragment: CustomizeViewAllFragment) {
            // Tab indices follow the order of themeList in onViewCreated: 0 is GIF, 1 is Videos, 2
            // is Images. Any other value falls back to the GIF list.
            val items = when (fragment.selectedTab) {
                DEFAULT_POSITION + 1 -> fragment.videoItems
                DEFAULT_POSITION + 2 -> fragment.imageItems
                else -> fragment.gifItems
            }
            runCatching {
                // toSet() drops entries equal to one already seen and keeps the first occurrence,
                // so the placeholder added at index 0 in onCreate stays first. runCatching
                // swallows the failure thrown when mVideoAdapter has not been assigned yet.
                fragment.mVideoAdapter.submitList(items.toSet().toList())
            }
        }

        private suspend fun showLoading(fragment: CustomizeViewAllFragment) {
            // The view change is made on the main thread, whichever thread calls this.
            withContext(Dispatchers.Main) {
                if (fragment.binding.loaderAnimation.visibility != View.VISIBLE) {
                    fragment.binding.loaderAnimation.makeVisible()
                }
            }
        }

        @JvmStatic
        fun hideLoading(fragment: CustomizeViewAllFragment) {
            if (fragment.binding.loaderAnimation.visibility == View.VISIBLE) {
                fragment.binding.loaderAnimation.hide()
            }
        }

        // Runs only when the permission switch in the dialog reports a grant. The dialog is closed
        // first, then the real platform request is made.
        private fun onRequestAllPermissionsClick(fragment: CustomizeViewAllFragment, isGranted: Boolean) {
            if (isGranted) {
                fragment.permissionDialog?.takeIf { it.isShowing }?.dismiss()
                CoroutineScope(Dispatchers.IO).launch {
                    runCatching {
                        // Rooted devices never get the storage request, only a toast.
                        if (!FileUtils.isDeviceRooted()) {
                            // The permission requested is READ_MEDIA_IMAGES on API 33 and above
                            // and READ_EXTERNAL_STORAGE below, the one hasStoragePermission checks.
                            // The launch is made on the main thread.
                            withContext(Dispatchers.Main) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    fragment.storagePermissionLauncher.launch(
                                        Manifest.permission.READ_MEDIA_IMAGES
                                    )
                                } else {
                                    fragment.storagePermissionLauncher.launch(
                                        Manifest.permission.READ_EXTERNAL_STORAGE
                                    )
                                }
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                fragment.context?.let {
                                    it.showShortToast(it.getString(R.string.rooted_device_toast))
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Launchers are registered as property initializers so registration happens before the
     * fragment reaches STARTED, which registerForActivityResult requires.
     */
    internal val storagePermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            // A grant opens the picker (videos on the videos tab), a denial the settings dialog.
            CustomizeResultHandler(this, 1).onActivityResult(isGranted)
        }

    internal val mediaPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            onRequestAllPermissionsClick(this, isGranted)
        }


    /**
     * The picked file's path becomes the preview's background before navigating. Cancelled picks
     * do nothing; a result without a usable file shows an error toast.
     */
    internal val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        CustomizeResultHandler(this, 2).onActivityResult(result)
    }

    private fun hasStoragePermission(activity: FragmentActivity): Boolean {
        // The permission checked is READ_MEDIA_IMAGES on API 33 and above and
        // READ_EXTERNAL_STORAGE below.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

        return ContextCompat.checkSelfPermission(
            activity, permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    internal fun pickImage() {
        context?.let {
            val intent = Intent(Intent.ACTION_PICK).apply {
                type = "image/gif"
            }
            // Without this check, launching an intent that no installed app handles would throw
            // ActivityNotFoundException.
            if (intent.resolveActivity(it.packageManager) != null) {
                pickImageLauncher.launch(intent)
            } else {
                it.showShortToast("No app available to handle image pick.")
            }
        }
    }

    /**
     * Creates the [GifVideoAdapter], attaches it to [binding.videoRecyclerView] and
     * loads the next page of the selected tab when the list is scrolled to its end.
     * [check] is 0 when the screen opens and 1 on a tab change; either way the cached items of
     * the selected tab are submitted first.
     */
    private fun initListRecyclerView(check: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            mVideoAdapter = GifVideoAdapter { _, item ->
                context?.let {
                    CoroutineScope(Dispatchers.Main).launch {
                        // Entries with this marker path let the user pick a GIF from the gallery.
                        if (item.path?.contains("0000000000000") == true) {
                            activity?.let {
                                if (hasStoragePermission(it)) {
                                    pickImage()
                                } else {
                                    // Keeps a second tap from re-showing the dialog and reloading
                                    // its ad while it is already open.
                                    if (permissionDialog?.isShowing != true) {
                                        permissionDialog?.show()
                                        bottomSheetBinding?.let { binding ->
                                            activity?.let {
                                                NativeAdHelper.loadNativeAd(
                                                    it, binding.adView2,
                                                    binding.shimmerFrameContainer,
                                                    nativeType = NativeType.WITHOUT_MEDIA,
                                                    loadCallback = {}
                                                )
                                                // Once storage is granted the switch shows checked
                                                // and is disabled, so it can't be toggled back off
                                                // from here.
                                                binding.switchMaterial.apply {
                                                    isChecked = hasStoragePermission(it)
                                                    isEnabled = !hasStoragePermission(it)
                                                    setOnCheckedChangeListener(
                                                        PermissionSwitchListener(
                                                            this@CustomizeViewAllFragment, 3
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Navigation waits for the interstitial's completion callback, so the
                            // preview opens only after the ad flow ends.
                            MaxInterstitial.showMaxInterstitial(
                                it,
                                "CustomViewAll",
                                callback = { _ ->
                                    item.path?.let {
                                        CustomizePreviewFragment.previewUrl = it
                                        findNavController()
                                            .navigate(R.id.customizePreviewFragment)
                                    }
                                })
                        }
                    }
                }
            }

            // Three columns; BackgroundsSpanSizeLookup decides how many columns each cell takes.
            val layoutManager = GridLayoutManager(context, 3)
            layoutManager.spanSizeLookup = BackgroundsSpanSizeLookup(
                this@CustomizeViewAllFragment, 3
            )

            // The selected tab's items so far; later pages arrive through ViewAllCollector.
            refreshItems(this@CustomizeViewAllFragment)

            withContext(Dispatchers.Main) {
                binding.videoRecyclerView.apply {
                    this.layoutManager = layoutManager
                    adapter = mVideoAdapter
                    // At the end of the list the next page of the selected tab is requested.
                    // A tab switch builds the list again: one paging listener at a time.
                    clearOnScrollListeners()
                    addOnScrollListener(CustomizeScrollListener(this@CustomizeViewAllFragment))
                }
            }
        }
    }

    /**
     * Requests the next page of the selected tab while one remains and no other page is loading;
     * called by CustomizeScrollListener when the grid is scrolled to its end.
     */
    internal suspend fun loadNextPage() {
        when (selectedTab) {
            // A page is requested only while the page number is below
            // the limit and no other page is loading. The limit starts
            // at 2 and is replaced by the last page the server reports.
            0 -> if (gifPage < gifPageLimit && !isLoadingPage) {
                // Set before the request so repeated scroll-end events
                // can't start a second load. ViewAllCollector clears it.
                isLoadingPage = true
                gifPage += 1
                showLoading(this@CustomizeViewAllFragment)
                viewModel.loadCallWallpaperGifs(gifPage.toString())
            }

            1 -> if (videoPage < videoPageLimit && !isLoadingPage) {
                isLoadingPage = true
                videoPage += 1
                showLoading(this@CustomizeViewAllFragment)
                viewModel.loadCallWallpaperVideos(videoPage.toString())
            }

            2 -> if (imagePage < imagePageLimit && !isLoadingPage) {
                isLoadingPage = true
                imagePage += 1
                showLoading(this@CustomizeViewAllFragment)
                viewModel.loadCallWallpaperImages(imagePage.toString())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate rather than onCreateView, so each list gets the placeholder once per
        // fragment instance. The lists outlive view recreation.
        gifItems.add(0, WallpaperCacheUtils.placeholderWallpaper)
        videoItems.add(0, WallpaperCacheUtils.placeholderWallpaper)
        imageItems.add(0, WallpaperCacheUtils.placeholderWallpaper)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VideoItemBinding.inflate(layoutInflater, container, false)
        initListRecyclerView(0)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared tab index goes back to GIF only when the fragment itself is destroyed. It
        // keeps its value across view recreation.
        WallpaperCacheUtils.counter = 0
        // The paged flows also feed the customize tab's rows and the next see-all: put page 1 back.
        if (gifPage > 1) viewModel.loadCallWallpaperGifs("1")
        if (videoPage > 1) viewModel.loadCallWallpaperVideos("1")
        if (imagePage > 1) viewModel.loadCallWallpaperImages("1")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Tab state is read back from WallpaperCacheUtils.counter here and again in onViewCreated;
        // this fragment never writes it.
        selectedTab = WallpaperCacheUtils.counter
        WallpaperCacheUtils.freeMemory()
        // The permission sheet belongs to this view; the next view builds its own.
        permissionDialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WallpaperCacheUtils.logEvent("CustomizeVA")
        selectedTab = WallpaperCacheUtils.counter

        // The order here defines the tab indices used by refreshItems and the scroll pager.
        val themeList = listOf(
            CategoryItem(R.drawable.gif_icon, "GIF", "gif"),
            CategoryItem(R.drawable.video_ic, "Videos", "mp4"),
            CategoryItem(R.drawable.gallery_ic, "Images", "jpg")
        )

        val themeAdapter = ThemeListAdapter(selectedTab, themeList) {
            selectedTab = it
            WallpaperCacheUtils.logEvent("backgrounds_${themeList[it].key}")
            initListRecyclerView(1)
        }

        val tabLayoutManager = LinearLayoutManager(
            binding.avatarRecyclerView.context, RecyclerView.HORIZONTAL, false
        )
        binding.avatarRecyclerView.apply {
            layoutManager = tabLayoutManager
            adapter = themeAdapter
        }

        // Shown before the first emission; each flow emission hides it again.
        binding.loaderAnimation.makeVisible()

        // Each page received is appended to its tab's list, the page fields follow the server's
        // current/last page, and the selected tab is submitted again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.wallpaperGifFlow.collect(ViewAllCollector(this@CustomizeViewAllFragment, 0))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.wallpaperVideosFlow.collect(ViewAllCollector(this@CustomizeViewAllFragment, 1))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.wallpaperImagesFlow.collect(ViewAllCollector(this@CustomizeViewAllFragment, 2))
        }

        activity?.let {
            permissionDialog = BottomSheetDialog(it)
            val sheetBinding = AdDialogBinding.inflate(LayoutInflater.from(it))
            bottomSheetBinding = sheetBinding
            permissionDialog?.setContentView(sheetBinding.root)
        }

        binding.toolbar.apply {
            titleView.text = resources.getString(R.string.backgrounds)
            backButton.setOnClickListener { findNavController().popBackStack() }
        }
    }
}
