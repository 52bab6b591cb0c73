/*
 * Builds the call-theme customization screen: a horizontal avatar row, a paged horizontal row of
 * call-button pairs, and three three-column grids for video, image and GIF wallpapers. The rows
 * are filled from four flows of the activity-scoped CallThemeViewModel; each flow is collected by
 * a CustomizeDataCollector that is given this fragment and an index from 0 to 3. A choice reaches
 * the preview by writing a static field of CustomizePreviewFragment and then navigating there.
 * Grid items and button pairs first pass through an interstitial; avatars go straight to the
 * preview. The first avatar tile starts a gallery pick, which runs through a permission check, a
 * bottom sheet with a switch, a root check, the system permission request and a copy of the picked
 * image into internal storage.
 */
package com.zallenia.color.call.wallpaper.cool.ui.dashboard.customize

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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagingScrollListener
import androidx.viewbinding.ViewBindings
import app.binding.AdDialogBinding
import app.binding.CallActivityBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ads.MaxInterstitial
import com.zallenia.color.call.wallpaper.cool.ads.NativeAdHelper
import com.zallenia.color.call.wallpaper.cool.ads.NativeType
import com.zallenia.color.call.wallpaper.cool.models.WallpapersData
import com.zallenia.color.call.wallpaper.cool.mvvm.CallThemeViewModel
import com.zallenia.color.call.wallpaper.cool.ui.customizePreview.CallFeatureAdapter
import com.zallenia.color.call.wallpaper.cool.ui.customizePreview.CustomizePreviewFragment
import com.zallenia.color.call.wallpaper.cool.utils.FileUtils
import com.zallenia.color.call.wallpaper.cool.utils.WallpaperCacheUtils
import com.zallenia.color.call.wallpaper.cool.utils.isDeviceRooted
import com.zallenia.color.call.wallpaper.cool.utils.showShortToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The binding and the three grid adapters are created in onCreateView, the rest in onViewCreated,
 * and the three result launchers while the instance is constructed. The companion functions take
 * the fragment explicitly and reach into its state.
 */
class CustomizeFragment : Fragment() {

    /**
     * Page counter for call-button pairs, starting at 1 with a limit of 2. No code in this class
     * changes either value. Both are internal, so other classes in the module that hold this
     * fragment can read or change them.
     */
    internal var callActionPage = 1
    internal var callActionPageLimit = 2
    // True while a page of call-button pairs is loading; the collector clears it.
    internal var isLoadingCallActions = false
    /**
     * Assigned in onCreateView and replaced for each new view; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: CallActivityBinding
    /**
     * Assigned in onViewCreated after the early return on a missing context, so it stays unset if
     * that return is taken.
     */
    internal lateinit var callActionAdapter: CallFeatureAdapter
    internal lateinit var gifAdapter: GifAdapter
    internal lateinit var imagesAdapter: GifAdapter
    internal lateinit var videoAdapter: VideoAdapter
    /**
     * Set only inside the avatar coroutine, once the cached avatars have been read.
     */
    private lateinit var themeAvatarAdapter: AvatarAdapter
    /**
     * Recomputed on every tap of the first avatar tile, and also overwritten by
     * mediaPermissionLauncher's result.
     */
    private var hasStoragePermission = false
    var isLoadingMore = false
    private var bottomSheetBinding: AdDialogBinding? = null
    /**
     * activityViewModels shares one instance with other fragments of the same activity, so its
     * flows outlive this fragment's view.
     */
    private val viewModel: CallThemeViewModel by activityViewModels()
    companion object {
        // Index of the null placeholder put at the head of the avatar list; tapping it means
        // picking one's own image instead of a cached avatar.
        const val DEFAULT_POSITION = 0
        // Shows an interstitial, and only after it finishes hands the path to the preview (as its
        // background) and opens it. A detached fragment shows no ad at all.
        fun moveToPreviewScreen(data: WallpapersData, fragment: CustomizeFragment){
            val context = fragment.context ?: return
            MaxInterstitial.showMaxInterstitial(
                context = context,
                event = "CustomizeFragment"
            ) {
                // A null path skips both the hand-off and the navigation.
                val url = data.path ?: return@showMaxInterstitial
                CustomizePreviewFragment.previewUrl = url
                fragment.findNavController().navigate(R.id.customizePreviewFragment)

            }
        }
        // Exposes the private viewModel to the collectors launched in onViewCreated, which reach
        // it through the companion.
        fun getViewModel(fragment: CustomizeFragment): CallThemeViewModel {
            return fragment.viewModel
        }



        // Runs when the sheet's switch is tapped. It closes the sheet, checks for root on the IO
        // dispatcher, then either toasts on a rooted device or launches the storage-permission
        // request on the main thread.
        fun onRequestAllPermissionsClick(fragment: CustomizeFragment) {
            fragment.permissionDialog?.takeIf { it.isShowing }?.dismiss()
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // This call runs off the main thread because the coroutine was launched on
                    // Dispatchers.IO. The toast below therefore switches back to Main.
                    val isRooted = isDeviceRooted()
                    if (isRooted) {
                        withContext(Dispatchers.Main) {
                            // With no activity attached, the rooted case ends without a toast.
                            fragment.activity?.let {
                                showShortToast(
                                    it,
                                    fragment.getString(R.string.rooted_device_toast)
                                )
                            }
                        }
                    } else {
                        // From API 33 (TIRAMISU) the image-specific media permission is requested;
                        // older versions request READ_EXTERNAL_STORAGE, the one checked before a
                        // pick. The launch is made on the main thread.
                        withContext(Dispatchers.Main) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                fragment.storagePermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
                            } else {
                                fragment.storagePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                            }
                        }
                    }
                } catch (e: Throwable) {
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater rather than the inflater argument,
        // without attaching to container. The root must be a ConstraintLayout, or the cast below
        // throws ClassCastException.
        val view = layoutInflater.inflate(R.layout.fragment_customize, container, false)
        // A missing child view fails with its resource name, as generated view binding code does
        fun <T : View> requireChildView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        // The binding is assembled by hand from fourteen child lookups, so a missing ID fails
        // here, at view creation.
        binding = CallActivityBinding(
            view as ConstraintLayout,
            requireChildView(R.id.avatarRecyclerView),
            requireChildView(R.id.callAction),
            requireChildView(R.id.callActionRecyclerView),
            requireChildView(R.id.gif),
            requireChildView(R.id.gifRecyclerView),
            requireChildView(R.id.images),
            requireChildView(R.id.imagesRecyclerView),
            requireChildView(R.id.loaderAnimation),
            requireChildView(R.id.seeAllGif),
            requireChildView(R.id.seeAllImages),
            requireChildView(R.id.seeAllVideo),
            requireChildView(R.id.title),
            requireChildView(R.id.video),
            requireChildView(R.id.videoRecyclerView)
        )
        // shimmerView is not a constructor argument, so it is looked up and assigned after the
        // binding exists.
        binding.shimmerView = requireChildView(R.id.shimmerView)

        // Each tile in the three grids goes straight to moveToPreviewScreen with its item; the
        // position argument is ignored.
        videoAdapter = VideoAdapter(1) { _, data ->
            moveToPreviewScreen(data, this@CustomizeFragment)
        }
        // Three columns per row; the image and GIF grids below use the same layout.
        with(binding.videoRecyclerView) {
            layoutManager    = GridLayoutManager(context, 3)
            adapter          = videoAdapter
        }

        // Images
        imagesAdapter = GifAdapter(1) { _, data ->
            moveToPreviewScreen(data, this@CustomizeFragment)
        }
        with(binding.imagesRecyclerView) {
            layoutManager    = GridLayoutManager(context, 3)
            adapter          = imagesAdapter
        }

        // GIF
        gifAdapter = GifAdapter(1) { _, data ->
            moveToPreviewScreen(data, this@CustomizeFragment)
        }
        with(binding.gifRecyclerView) {
            layoutManager    = GridLayoutManager(context, 3)
            adapter          = gifAdapter
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The permission sheet belongs to this view; the next view builds its own.
        permissionDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Rebuilt in every onViewCreated, so each view gets a fresh sheet; it is null when there is no
     * context.
     */
    private var permissionDialog: BottomSheetDialog? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WallpaperCacheUtils.logEvent("CustomizeFrag")
        permissionDialog = context?.let { BottomSheetDialog(it) }
        bottomSheetBinding = context?.let {
            AdDialogBinding.inflate(LayoutInflater.from(it))
        }
        // With no context, the elvis return leaves onViewCreated here. The avatars, call buttons,
        // see-all listeners and all four collectors are then never set up.
        permissionDialog?.setContentView(bottomSheetBinding?.root ?: return)

        // Launched on the fragment's lifecycleScope, which runs on the main thread and lasts until
        // the fragment itself is destroyed, not just its view.
        lifecycleScope.launch {

            // The cached list is mutable. Inserting null at DEFAULT_POSITION shifts every cached
            // file up by one: three cached files give a four-item list in which position 2 is the
            // second file.
            val avatars = WallpaperCacheUtils.fetchImagesFromCache(
                requireContext(), "Avatars"
            ).apply { add(DEFAULT_POSITION, null) }


            themeAvatarAdapter = AvatarAdapter(avatars, { position ->
                if (position == DEFAULT_POSITION) {
                    // Uses the same version split as onRequestAllPermissionsClick, so the
                    // permission checked here is the one requested there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        hasStoragePermission = ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.READ_MEDIA_IMAGES
                        ) == PackageManager.PERMISSION_GRANTED
                    } else {
                        hasStoragePermission = ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    }
                    // With permission already granted, the picker opens directly and no sheet is
                    // shown.
                    if (hasStoragePermission) {
                        pickImage()
                    }else{
                        // The guard keeps repeated taps from reloading the native ad or re-binding
                        // the switch while the sheet is up.
                        if (permissionDialog?.isShowing != true) {
                            permissionDialog?.show()
                            bottomSheetBinding?.let { binding ->
                                activity?.let { activity ->
                                    NativeAdHelper.loadNativeAd(
                                        activity, binding.adView2, binding.shimmerFrameContainer,
                                        NativeType.WITHOUT_MEDIA,
                                    ) {
                                    }
                                }
                                binding.permissionSwitch.isChecked = hasStoragePermission
                                if (hasStoragePermission) binding.permissionSwitch.isEnabled =
                                    false
                                // The listener is replaced each time the sheet opens, so only one
                                // handler is attached to the switch.
                                binding.permissionSwitch.setOnClickListener {
                                    onRequestAllPermissionsClick(this@CustomizeFragment)
                                }
                            }
                        }
                    }
                } else {
                    // The let skips null entries. A cached file's path goes to the preview as the
                    // avatar, with no interstitial.
                    avatars[position]?.let { mediaFile ->
                        CustomizePreviewFragment.avatarUrl = mediaFile.absolutePath
                        findNavController().navigate(R.id.customizePreviewFragment)
                    }
                }
            }, true)



            // The row gets its adapter only after the cache read finishes, so it stays empty until
            // then.
            withContext(Dispatchers.Main) {
                binding.avatarRecyclerView.apply {
                    layoutManager = LinearLayoutManager(
                        context, LinearLayoutManager.HORIZONTAL, false
                    )
                    adapter = themeAvatarAdapter
                }
            }
        }

        // A tapped pair shows an interstitial, then hands over both the accept and reject button
        // URLs before navigating. With no context, nothing happens.
        callActionAdapter = CallFeatureAdapter(1) { _, data ->
            context?.let {
                MaxInterstitial.showMaxInterstitial(
                    context = it,
                    event = "CustomizeFragment"
                ) {
                    CustomizePreviewFragment.acceptButtonUrl = data.startCallBtn
                    CustomizePreviewFragment.rejectButtonUrl = data.endCallBtn
                    findNavController().navigate(R.id.customizePreviewFragment)
                }
            }
        }
        binding.callActionRecyclerView.apply {
            layoutManager   = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter         = callActionAdapter
            addOnScrollListener(
                PagingScrollListener(
                    this@CustomizeFragment,
                    2
                )
            )
        }




        // Any exception while building the directions or listeners is printed, and the see-all
        // buttons are left without handlers.
        try {
            val transaction =
                ActionOnlyNavDirections(R.id.action_customizeFragment_to_customizeViewAllFragment)
            // One directions object serves all three buttons; only the see-all tab recorded in
            // WallpaperCacheUtils.counter differs: 0 for GIF, 2 for images, 1 for video.
            binding.seeAllGif.setOnClickListener(CustomizeActionClickListener(this, transaction, 0))
            binding.seeAllImages.setOnClickListener(CustomizeActionClickListener(this, transaction, 1))
            binding.seeAllVideo.setOnClickListener(CustomizeActionClickListener(this, transaction, 2))
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        // Collectors are bound to the view lifecycle and stop when the view is destroyed, so they
        // never touch a stale binding. Loading and error states leave the rows as they are.
        viewLifecycleOwner.lifecycleScope.launch { getViewModel(this@CustomizeFragment).callActionButtonsFlow.collect(CustomizeDataCollector(this@CustomizeFragment, 0)) }
        // The second argument is 0 for the call buttons above, 1 here for images, 2 for videos and
        // 3 for GIF.
        viewLifecycleOwner.lifecycleScope.launch { getViewModel(this@CustomizeFragment).wallpaperImagesFlow.collect(CustomizeDataCollector(this@CustomizeFragment, 1)) }
        viewLifecycleOwner.lifecycleScope.launch { getViewModel(this@CustomizeFragment).wallpaperVideosFlow.collect(CustomizeDataCollector(this@CustomizeFragment, 2)) }
        viewLifecycleOwner.lifecycleScope.launch { getViewModel(this@CustomizeFragment).wallpaperGifFlow.collect(CustomizeDataCollector(this@CustomizeFragment, 3)) }

    }


    /**
     * Registered in a property initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires. onRequestAllPermissionsClick launches it.
     */
    private val storagePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { hasStoragePermission ->
        permissionDialog?.takeIf { it.isShowing }?.dismiss()
        // A grant opens the picker, a denial the go-to-settings dialog.
        CustomizeResultHandler(this, 1).onActivityResult(hasStoragePermission)
    }

    /**
     * Only records the grant in hasStoragePermission and opens no picker; nothing in this class
     * launches it.
     */
    internal val mediaPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        hasStoragePermission = isGranted
    }

    /**
     * Called from the first avatar tile once permission is present.
     */
    internal fun pickImage() {
        context?.let { ctx ->
            val intentPickImage = Intent(Intent.ACTION_PICK).apply { type = "image/*" }
            // resolveActivity returns null when no installed app handles an image ACTION_PICK;
            // only a toast follows in that case.
            if (intentPickImage.resolveActivity(ctx.packageManager) != null) {
                imagePickLauncher.launch(intentPickImage)
            } else {
                showShortToast(
                    context = ctx,
                    text = "No app available to handle image pick."
                )
            }
        }
    }

    /**
     * Declared after pickImage, but all property initializers run at construction, so it exists
     * before pickImage can be called.
     */
    private val imagePickLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // Handle the returned Uri
        if (result.resultCode == Activity.RESULT_OK && result.data != null) run {
            val intent = result.data ?: return@run
            viewLifecycleOwner.lifecycleScope.launch {
                context?.let { ctx ->
                    val uri = intent.data
                    // The copy runs on the IO dispatcher; a null Uri skips it and leaves the
                    // result null.
                    val internalImageFile = withContext(Dispatchers.IO) {
                        uri?.let {
                            FileUtils.copyImageFromUriToInternalStorage(
                                context = ctx,
                                uri = it
                            )
                        }
                    }
                    // Success needs a copied file that exists. Its path then becomes the preview
                    // avatar, and return@launch skips the failure toast.
                    if (internalImageFile?.exists() == true && internalImageFile.absolutePath != null) {
                        CustomizePreviewFragment.avatarUrl = internalImageFile.absolutePath
                        findNavController().navigate(R.id.customizePreviewFragment)
                        return@launch
                    }
                }
                // Reached when the Uri was null, the copy returned null or a missing file, or the
                // context was gone. With no context, no toast is shown either.
                showShortToast(
                    context = context ?: return@launch,
                    text = "Failed to copy image to internal storage."
                )
            }
        }
    }

}
