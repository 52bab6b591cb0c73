/*
 * Shows a four-column grid of avatar images read from the "Avatars" cache, with an empty add tile
 * in front, and loads a native ad into the screen and into a permission bottom sheet. Tapping a
 * cached image stores its path on CustomizePreviewFragment and pops back. Tapping the add tile
 * checks image-read permission and either opens a system picker or shows the sheet, whose switch
 * launches the permission request. Permission and picker results go to AvatarCallback with a mode
 * number (0, 1 or 2). The sheet and its binding are built at the end of onViewCreated and reused
 * by every later tap on the add tile.
 */
package com.zallenia.color.call.wallpaper.cool.ui.avatars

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
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.AdDialogBinding
import app.binding.ToolbarBinding
import app.binding.VideoItemBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ads.NativeAdHelper
import com.zallenia.color.call.wallpaper.cool.ads.NativeType
import com.zallenia.color.call.wallpaper.cool.ui.customizePreview.CustomizePreviewFragment
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.customize.AvatarAdapter
import com.zallenia.color.call.wallpaper.cool.utils.FileUtils
import com.zallenia.color.call.wallpaper.cool.utils.WallpaperCacheUtils
import com.zallenia.color.call.wallpaper.cool.utils.isDeviceRooted
import com.zallenia.color.call.wallpaper.cool.utils.showShortToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.android.material.bottomsheet.BottomSheetDialog

class AvatarFragment : Fragment() {

    /**
     * Built inside the coroutine in onViewCreated, so it is initialised only after the cached
     * images have been loaded.
     */
    private lateinit var mThemeAvatarAdapter: AvatarAdapter
    /**
     * Created for each view in onViewCreated and null until then; onDestroyView dismisses it.
     */
    private var permissionDialog: BottomSheetDialog? = null
    /**
     * Recomputed from checkSelfPermission on every tap of the add tile, so a grant or revoke made
     * in system settings is picked up on the next tap.
     */
    private var hasStoragePermission = false

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: VideoItemBinding
    /**
     * Kept so each tap on the add tile can refill the sheet's switch and ad slot without inflating
     * the sheet again.
     */
    private var bottomSheetBinding: AdDialogBinding? = null

    companion object {
        /**
         * Index of the null placeholder put at the front of the image list; because of it, adapter
         * positions equal list indices.
         */
        private const val ADD_ITEM_POSITION = 0
    }

    /**
     * Launched by the sheet's switch and by onRequestAllPermissionsClick. It is registered as a
     * property initialiser because registerForActivityResult must be called before the fragment
     * reaches STARTED.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // On a grant the sheet is closed here, and the callback carries the flow on from
                // there.
                if (permissionDialog?.isShowing == true) {
                    permissionDialog?.dismiss()
                }
            }
            // A grant goes on to the picker's permission step, a denial to the settings dialog.
            AvatarCallback(this, 0).onActivityResult(isGranted)
        }

    /**
     * A grant goes straight to the picker. A denial shows the settings dialog.
     */
    internal val mediaPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            AvatarCallback(this, 1).onActivityResult(isGranted)
        }

    /**
     * The picked image's path goes to CustomizePreviewFragment.avatarUrl, then back to the
     * preview; a cancelled pick leaves avatarUrl unchanged.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            AvatarCallback(this, 2).onActivityResult(result)
        }

    private fun onRequestAllPermissionsClick() {
        // isDeviceRooted runs on the IO thread, and each launcher call and toast moves back to
        // Main. runCatching discards any exception, so a failing check leaves the screen
        // unchanged.
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                // Rooted devices only get a toast; others are asked for gallery access.
                if (!isDeviceRooted()) {
                    withContext(Dispatchers.Main) {
                        // From API 33 image reads need READ_MEDIA_IMAGES; older versions ask for
                        // READ_EXTERNAL_STORAGE.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            permissionLauncher.launch(android.Manifest.permission.READ_MEDIA_IMAGES)
                        } else {
                            permissionLauncher.launch(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        // context is null if the fragment has been detached by the time the check
                        // returns, and then the toast is skipped.
                        context?.let {
                            showShortToast(it, getString(R.string.rooted_device_toast))
                        }
                    }
                }
            }
        }
    }

    internal fun pickImage() {
        context?.let {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            if (intent.resolveActivity(it.packageManager) != null) {
                pickImageLauncher.launch(intent)
            } else {
                showShortToast(it, "No app available to handle image pick.")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.fragment_avatar, container, false)
        // missingId always holds the ID being looked up, so the exception names the first absent
        // view. For example, a layout that has the recycler but no nativeAdView reports
        // nativeAdView.
        var missingId = R.id.avatarRecyclerView
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.avatarRecyclerView)
        if (recyclerView != null) {
            missingId = R.id.nativeAdView
            val nativeAdView = ViewBindings.findChildViewById<FrameLayout>(view, R.id.nativeAdView)
            if (nativeAdView != null) {
                missingId = R.id.nativeShimmerView
                val nativeShimmerView =
                    ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.nativeShimmerView)
                if (nativeShimmerView != null) {
                    missingId = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                    if (toolbar != null) {
                        // The cast requires the root of fragment_avatar to be a ConstraintLayout.
                        // The toolbar is wrapped with ToolbarBinding.bind, and onViewCreated
                        // relies on that when it casts binding.videoView back to ToolbarBinding.
                        binding = VideoItemBinding(
                            view as ConstraintLayout,
                            recyclerView,
                            nativeAdView,
                            nativeShimmerView,
                            ToolbarBinding.bind(toolbar),
                            0
                        )
                        return binding.constraintRoot()
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The permission sheet belongs to this view; the next view builds its own.
        permissionDialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WallpaperCacheUtils.logEvent("avatar")
        (binding.videoView as ToolbarBinding).titleView.text = resources.getString(R.string.avatar)
        (binding.videoView as ToolbarBinding).backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // The host activity serves as the Context for the ad, the cache read and the sheet; with
        // no activity, none of the three is set up.
        activity?.let { context ->
            NativeAdHelper.loadNativeAd(
                context,
                binding.imageView as FrameLayout,
                binding.cardView as ShimmerFrameLayout,
                NativeType.WITH_MEDIA
            ) {}
            // lifecycleScope cancels this load if the fragment is destroyed before it finishes.
            lifecycleScope.launch {
                val avatarImages = WallpaperCacheUtils.fetchImagesFromCache(context, "Avatars")
                // Shifts every cached file up by one. With files [a, b, c] the list becomes [null,
                // a, b, c], so tapping position 2 selects b.
                avatarImages.add(ADD_ITEM_POSITION, null)

                mThemeAvatarAdapter = AvatarAdapter(avatarFiles = avatarImages, onAvatarSelected = { position ->
                    if (position == ADD_ITEM_POSITION) {
                        activity?.let { activity ->
                            hasStoragePermission =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    android.Manifest.permission.READ_MEDIA_IMAGES
                                } else {
                                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                                }.let {
                                    ContextCompat.checkSelfPermission(
                                        activity,
                                        it
                                    ) == PackageManager.PERMISSION_GRANTED
                                }
                            if (hasStoragePermission) {
                                pickImage()
                            } else {
                                // A second tap while the sheet is open neither shows it again nor
                                // reloads its ad. permissionDialog and bottomSheetBinding are set
                                // at the end of onViewCreated on the main thread, before any tap
                                // can be delivered.
                                if (permissionDialog?.isShowing != true) {
                                    permissionDialog?.show()
                                    bottomSheetBinding?.let {
                                        this@AvatarFragment.activity?.let { activity ->
                                            NativeAdHelper.loadNativeAd(
                                                activity,
                                                it.adView2,
                                                it.shimmerFrameContainer,
                                                NativeType.WITHOUT_MEDIA
                                            ) {}
                                        }
                                        val switchImages = it.permissionSwitch
                                        // This branch runs only without permission, so the switch
                                        // starts unchecked; setOnCheckedChangeListener then
                                        // replaces any listener left from an earlier showing.
                                        switchImages.isChecked = hasStoragePermission
                                        if (hasStoragePermission) {
                                            switchImages.isEnabled = false
                                        }
                                        // Only turning the switch on acts, and the result returns
                                        // through permissionLauncher; turning it off is ignored.
                                        switchImages.setOnCheckedChangeListener { _, isChecked ->
                                            if (isChecked) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                                    permissionLauncher.launch(android.Manifest.permission.READ_MEDIA_IMAGES)
                                                } else {
                                                    permissionLauncher.launch(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // A null entry or path makes the tap do nothing. The path is written to a
                        // static field on CustomizePreviewFragment before popping, so it is
                        // already in place when the previous screen resumes.
                        avatarImages[position]?.absolutePath?.let { avatarPath ->
                            CustomizePreviewFragment.avatarUrl = avatarPath
                            findNavController().popBackStack()
                        }
                    }
                }, useUserAvatar = false)
                withContext(Dispatchers.Main) {
                    (binding.addImageView as RecyclerView).apply {
                        // Four tiles per row.
                        layoutManager = GridLayoutManager(context, 4)
                        adapter = mThemeAvatarAdapter
                    }

                }
            }
            // Built synchronously each time a view is created, so the sheet is ready even though
            // the grid fills in later.
            permissionDialog = BottomSheetDialog(context)
            val sheetBinding = AdDialogBinding.inflate(LayoutInflater.from(context))
            bottomSheetBinding = sheetBinding
            permissionDialog?.setContentView(sheetBinding.root)
        }
    }
}
