/*
 * Shows a live preview of a call theme built from a background (image or video), accept and reject
 * button images and an avatar, and saves that selection. The current selection lives in the four
 * companion fields, so it outlasts view recreation and is read by RewardedDialogCallback. Other
 * screens reach this one through two shared slots in WallpaperCacheUtils: fallbackCallback
 * delivers a new background, and activeCallback delivers a request code after a permission check.
 * Each slot is cleared only while it still holds this screen's lambda. Saving prepends a
 * SavedListModel to the JSON list in SharedPreferences, then navigates to the applied screen.
 */
package com.zallenia.color.call.wallpaper.cool.ui.customizePreview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AdDialogBinding
import app.binding.AppliedSuccessfulBinding
import app.binding.CustomizePreviewBinding
import app.callbacks.CallbackDispatcher
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.media.listener.PreparedDispatcher
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.exoplayer2.TaskDispatcher
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ads.AdsHelper
import com.zallenia.color.call.wallpaper.cool.ads.NativeAdHelper
import com.zallenia.color.call.wallpaper.cool.ads.NativeType
import com.zallenia.color.call.wallpaper.cool.models.SavedListModel
import com.zallenia.color.call.wallpaper.cool.mvvm.CallActionSuccessResult
import com.zallenia.color.call.wallpaper.cool.mvvm.CallThemeViewModel
import com.zallenia.color.call.wallpaper.cool.ui.applied.WallpaperLoadListener
import com.zallenia.color.call.wallpaper.cool.utils.AppUtils
import com.zallenia.color.call.wallpaper.cool.utils.WallpaperCacheUtils
import com.zallenia.color.call.wallpaper.cool.utils.isDefaultDialer
import com.zallenia.color.call.wallpaper.cool.utils.loadImage
import com.zallenia.color.call.wallpaper.cool.utils.makeGone
import com.zallenia.color.call.wallpaper.cool.utils.makeVisible
import com.zallenia.color.call.wallpaper.cool.utils.showShortToast
import crocodile8008.videoviewcache.lib.VideoViewCached
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment

class CustomizePreviewFragment : Fragment() {
    /** What this screen put in the shared fallbackCallback slot; taken back when the screen is destroyed. */
    private var backgroundCallback: ((String) -> Unit)? = null
    /** What this screen put in the shared activeCallback slot; taken back with its view. */
    private var signalCallback: ((Int?) -> Unit)? = null
    private val TAG = "CustomizePreviewFragment"
    private val navArgs: CustomizePreviewFragmentArgs by navArgs()
    private val viewModel: CallThemeViewModel by activityViewModels()
    lateinit var binding: CustomizePreviewBinding
    var savedModel: SavedListModel? = null
    /**
     * Not read anywhere in this class; the panel and dialog flags below are read by the two slide
     * methods.
     */
    internal var panelsShown = true
    private var selectionSeeded = false
    /**
     * Sets the direction of slideRelativeLayout: true moves the view down by 150 px, false moves
     * it up.
     */
    internal var dialogHidden = true
    /**
     * Sets the direction of slideConstraintLayout in the same way, true meaning down by 150 px.
     */
    internal var startHidden = false
    /**
     * First visible item position last seen by the scroll listener; an unchanged position makes
     * onScrolled return early.
     */
    private var selectedIndex = 1
    /**
     * Compared with the visible span in the scroll listener. It is recomputed as 2 + size / 4 when
     * the list arrives, so 8 items give 4.
     */
    private var spanCount = 2
    lateinit var mCallActionAdapter: CallFeatureAdapter
    /**
     * While true, the scroll listener does not record AppUtils.lastPosition.
     */
    var isLoading = false
    private var dialog: BottomSheetDialog? = null
    var rewardedDialog: BottomSheetDialog? = null
    var rewardedDialogBinding: AppliedSuccessfulBinding? = null
    var hasDialerRole = false
    var canWriteSettings = false
    /**
     * Registered while the fragment is being constructed, because activity-result launchers must
     * be registered before the fragment is created. Results go to CallbackDispatcher with index
     * 27.
     */
    val permissionLauncher = registerForActivityResult(StartActivityForResult(), CallbackDispatcher(this, 27))
    // Set while the write-settings screen opened from the permission dialog is showing.
    var isRequestingPermission = false
    /**
     * Another name for rewardedDialog, the dialog that holds the permission switches.
     */
    val permissionDialog: BottomSheetDialog? get() = rewardedDialog

    /** Back from the write-settings screen with the grant: re-checks both grants and saves. */
    fun onWritePermissionGranted(activity: FragmentActivity) {
        isRequestingPermission = false
        // Holding the dialer role is enough to save at this point; otherwise
        // RewardedDialogCallback rebuilds savedModel and re-checks both grants.
        if (activity.isDefaultDialer()) saveData(activity) else RewardedDialogCallback(this).invoke(true)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CustomizePreviewBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * The identity check leaves the slot alone if a newer instance has already replaced it. The
     * companion selection is reset only here, not in onDestroyView, so it survives trips to other
     * screens but not the fragment itself.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (WallpaperCacheUtils.fallbackCallback === backgroundCallback) WallpaperCacheUtils.fallbackCallback = null
        avatarUrl = null
        previewUrl = null
        acceptButtonUrl = null
        rejectButtonUrl = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared together with the view because the lambda reaches the dialog bindings built in
        // onViewCreated.
        if (WallpaperCacheUtils.activeCallback === signalCallback) WallpaperCacheUtils.activeCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { AdsHelper.showBanner(it, binding.adViewBanner, binding.shimmerFrameContainer) }
        // If the argument cannot be read, the companion values stay as they are and only the tints
        // are refreshed. The argument seeds the selection once per fragment: when the view comes
        // back from the backgrounds, avatar or ringtone screen, the selection made since stays.
        runCatching {
            navArgs.savedModel.also { check(!selectionSeeded); selectionSeeded = true }
        }.onSuccess { savedList ->
            val msg = "onViewCreated: model  ${savedList}"
            // The argument overwrites all three companion URLs, including with null when the model
            // has no value.
            previewUrl = savedList.imagePath
            acceptButtonUrl = savedList.accept
            rejectButtonUrl = savedList.reject
            savedList.imagePath?.let { playVideo(it) }
            updateButtonTints()
            savedList.avatar?.let {
                avatarUrl = it
                loadAvatar()

            }
        }.onFailure {
            updateButtonTints()
            // Opened without a saved model (customize tab, see-all): the background chosen there.
            previewUrl?.let { playVideo(it) }
        }
        // Receives a background URL. After 500 ms off the main thread it stores the URL as
        // previewUrl and plays it on the main thread.
        WallpaperCacheUtils.fallbackCallback = {
            CoroutineScope(Dispatchers.IO).launch {
                delay(500)
                previewUrl = it
                withContext(Dispatchers.Main) {
                    playVideo(it)
                }
            }
        }
        // Kept so that onDestroy can tell whether the shared slot still holds this screen's
        // lambda.
        backgroundCallback = WallpaperCacheUtils.fallbackCallback
        // Reloads an avatar picked on another screen while this view was gone; a null avatarUrl
        // leaves the default image in place.
        runCatching {
            avatarUrl
        }.onSuccess { url ->
            url?.let {
                avatarUrl = it
                loadAvatar()
            }
        }

        // Tapping a feature item replaces both button URLs at once and refreshes the button images
        // and the save button tint.
        mCallActionAdapter = CallFeatureAdapter(0) { _, item ->
            acceptButtonUrl = item.startCallBtn
            rejectButtonUrl = item.endCallBtn
            updateButtonTints()
        }

        binding.callActionRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = mCallActionAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                private var totalItemCount = 0

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    layoutManager?.let {
                        // This is the gap between the positions, not a count: first 3 and last 5
                        // give 2.
                        totalItemCount =
                            it.findLastVisibleItemPosition() - it.findFirstVisibleItemPosition()
                        if (selectedIndex == it.findFirstVisibleItemPosition()) {
                            return
                        }
                        selectedIndex = it.findFirstVisibleItemPosition()
                        // When the gap equals spanCount, for example 4 with 8 items, the last
                        // visible position is stored so that a later list load can scroll back to
                        // it.
                        if (totalItemCount == spanCount && !isLoading) {
                            AppUtils.lastPosition =
                                layoutManager.findLastVisibleItemPosition()
                        }
                    }
                }
            })
        }

        // Runs only while the view exists. Any state other than CallActionSuccessResult, and any
        // result with no feature list, is skipped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.callActionButtonsFlow.collect { state ->
                val result = (state as? CallActionSuccessResult)?.data?.data?.callColorFeture ?: return@collect
                result.let {
                    mCallActionAdapter.submitList(it)
                    if (it.isNotEmpty()) {
                        if (it.size > 1) {
                            spanCount = 2 + (it.size / 4)
                            if (result.isNotEmpty()) {
                                // Restores the position saved by the scroll listener, so a
                                // recreated view returns to where the user left the list.
                                binding.callActionRecyclerView.scrollToPosition(AppUtils.lastPosition)
                            }
                        }
                    } else {
                        mCallActionAdapter.submitList(result)
                    }
                }
            }
        }


        WallpaperCacheUtils.setupAcceptButton(binding.acceptBtn)
        WallpaperCacheUtils.setupRejectButton(binding.rejectBtn)
        binding.toolbar.backButton.setOnClickListener {
            findNavController().popBackStack()
        }
        // Each view gets its own index into CustomizePreviewClickListener.
        binding.previewBtn.setOnClickListener(CustomizePreviewClickListener(this, 1))
        binding.tapLayout.setOnClickListener(CustomizePreviewClickListener(this, 2))
        binding.backgroundsBtn.setOnClickListener(CustomizePreviewClickListener(this, 3))
        binding.ringToneBtn.setOnClickListener(CustomizePreviewClickListener(this, 4))
        binding.avatarCard.setOnClickListener(CustomizePreviewClickListener(this, 5))
        binding.saveButton.setOnClickListener(CustomizePreviewClickListener(this, 6))


        // Both dialogs are built only while attached to an activity. The ad dialog starts loading
        // its native ad at once, and rewardedDialog is shown later by RewardedDialogCallback.
        activity?.let {
            dialog = BottomSheetDialog(it)
            AdDialogBinding.inflate(LayoutInflater.from(it)).apply {
                dialog?.setContentView(root)
                NativeAdHelper.loadNativeAd(it, adView2, shimmerFrameContainer, NativeType.WITHOUT_MEDIA) {
                }
            }

            rewardedDialog = BottomSheetDialog(it)
            rewardedDialogBinding = AppliedSuccessfulBinding.inflate(LayoutInflater.from(it))
            rewardedDialog?.setContentView(rewardedDialogBinding!!.root)
        }


        // The argument is parsed as a request code. A value that is not an integer throws inside
        // runCatching and is ignored. hasDialerRole holds the default-dialer
        // status.
        WallpaperCacheUtils.activeCallback = {
            runCatching {
                it?.let {
                    val requestCode = it.toInt()
                    // Re-read on every callback, so a grant made in system settings is seen when
                    // the user returns.
                    canWriteSettings = Settings.System.canWrite(context)
                    activity?.let { safeActivity ->
                        hasDialerRole = safeActivity.isDefaultDialer()
                        if (rewardedDialogBinding != null) {
                            // While the dialog is open, the storage switch mirrors the current
                            // dialer role.
                            if (rewardedDialog?.isShowing == true) {
                                rewardedDialogBinding?.let {
                                    it.storageSwitch.isChecked = hasDialerRole
                                }

                            }
                        }
                        // With both grants the dialog closes for any request code, but only code
                        // 22 goes on to save.
                        if (hasDialerRole && canWriteSettings) {
                            rewardedDialog?.let {
                                if (it.isShowing) it.dismiss()
                            }
                            when (requestCode) {
                                22 ->saveData(safeActivity)
                            }
                        }
                    }
                }
            }
        }
        // Kept for the identity check in onDestroyView.
        signalCallback = WallpaperCacheUtils.activeCallback
        // Runs after activeCallback is set, so any call it makes to that slot reaches this screen.
        WallpaperCacheUtils.checkPermissions()
    }



    /**
     * With neither button chosen, the save button is tinted grey. If at least one is chosen, both
     * images are requested even when one URL is null, and the save button takes the app color.
     */
    fun updateButtonTints() {
        if (acceptButtonUrl == null && rejectButtonUrl == null) {
            context?.let {
                val defaultColor = ContextCompat.getColorStateList(it, R.color.grey)
                binding.saveButton.backgroundTintList = defaultColor
            }
        } else {
            context?.let { safeContext -> loadImage(
                safeContext,
                acceptButtonUrl,
                binding.acceptBtn
            ) }
            context?.let { safeContext -> loadImage(
                safeContext,
                rejectButtonUrl,
                binding.rejectBtn
            ) }
            context?.let {
                binding.saveButton.backgroundTintList = ContextCompat.getColorStateList(it, R.color.appColor)
            }
        }
    }

    fun saveData(activity: FragmentActivity) {
        // The background download starts with an empty completion callback, and the save goes
        // ahead without waiting for it.
        previewUrl?.let {
            WallpaperCacheUtils.downloadBackground(
                context,
                it
            ) {}
        }
        activity.showShortToast("Applied successfully")
        val gson = AppUtils.gson
        val item =
            SavedListModel(
                previewUrl,
                acceptButtonUrl,
                rejectButtonUrl,
                avatarUrl
            )
        val existingList = AppUtils.getSavedList(activity)
        // Index 0 keeps the newest save first. Nothing checks for duplicates, so saving the same
        // selection twice adds two entries.
        existingList.add(0, item)
        val sharedPreferences = activity.getSharedPreferences("App_Preferences", Context.MODE_PRIVATE)
        with(sharedPreferences.edit()) {
            putString("savedListKey", gson.toJson(existingList))
            // apply writes the list in the background, so this method does not wait for the disk
            // write.
            apply()
        }
        // The current model is stored only when savedModel has been set, which
        // RewardedDialogCallback does before saving.
        savedModel?.let { model -> AppUtils.saveCurrentModel(activity, model) }
        // Shows the loader for 500 ms before navigating. isAdded and runCatching keep a detached
        // fragment from navigating.
        CoroutineScope(Dispatchers.Main).launch {
            binding.loaderAnimation.makeVisible()
            delay(500)
            binding.loaderAnimation.hide()
            runCatching {
                if (isAdded) {
                    NavHostFragment.findNavController(this@CustomizePreviewFragment)
                        .navigate(R.id.appliedSuccessfulFragment, null, null)
                }
            }
        }
    }

    fun loadAvatar() {
        // A null or empty avatarUrl falls back to the bundled default avatar.
        if (avatarUrl.isNullOrEmpty()) {
            Glide.with(this)
                .load(R.drawable.user_avatar_2)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.avatarImageView)
        } else {
            Glide.with(this)
                .load(avatarUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.avatarImageView)

        }
    }

    fun loadPreviewImage(url: String) {
        // The loader is shown here, and the request's result goes to WallpaperLoadListener with
        // index 3.
        binding.loaderAnimation.visibility = View.VISIBLE
        context?.let {ctx->
            Glide.with(ctx)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(WallpaperLoadListener(this@CustomizePreviewFragment, 3))
                .into(binding.itemMobileScreen)
        }

    }

    fun playVideo(url: String) {
        // The extension test matches a substring anywhere in the URL, so "clip.mp4?x=1" counts as
        // a video.
        if (url.contains(".mp4") || url.contains(".mkv") || url.contains(".avi") || url.contains(".mov")) {
            binding.itemMobileScreen.makeGone()
            binding.videoView.makeVisible()
            binding.loaderAnimation.makeVisible()
            // Any URL containing "http" plays through the cached player, while anything else, such
            // as "/storage/clip.mp4", plays in the device VideoView.
            if (url.contains("http")) {
                binding.videoViewDevice.stopPlayback()
                binding.videoViewDevice.makeGone()
                binding.videoView.setMpPreparedListener(PreparedDispatcher(this, 2))
                binding.videoView.setCommonErrorListener {
                    context?.showShortToast("Failed To Play Video,check tour Internet please")
                    binding.loaderAnimation.hide()
                }
                VideoViewCached.playUrl(binding.videoView, url)

            } else {
                binding.videoViewDevice.apply {
                    makeVisible()
                    setVideoURI(Uri.parse(url))
                    // The local video loops by restarting on completion, and it plays muted once
                    // prepared.
                    setOnCompletionListener {
                        it.start()
                    }
                    setOnPreparedListener { mediaPlayer ->
                        binding.loaderAnimation.hide()
                        mediaPlayer.setVolume(0F, 0F)
                        mediaPlayer.start()
                    }
                    start()
                }
            }

        } else {
            binding.videoView.makeGone()
            // A local video shown before stops and gives way to the image.
            binding.videoViewDevice.stopPlayback()
            binding.videoViewDevice.makeGone()
            binding.itemMobileScreen.makeVisible()
            // A cached local copy of the image is used before the remote URL.
            val cachedImagePath = WallpaperCacheUtils.getCachedImagePath(context, url)
            if (cachedImagePath != null) {
                loadPreviewImage(cachedImagePath)
            } else {
                loadPreviewImage(url)
            }
        }
    }


    fun slideConstraintLayout(view: ConstraintLayout) {
        // Both tap targets stay disabled while the panel moves by 300 ms;
        // CustomizeAnimatorListener receives the animation events.
        binding.optionLayout.isEnabled = false
        binding.tapLayout.isEnabled = false
        view.animate()
            .translationYBy(if (startHidden) 150f else -150f)
            .setDuration(300)
            .setListener(CustomizeAnimatorListener(this, 0)).start()
    }

    fun slideRelativeLayout(view: RelativeLayout) {
        binding.optionLayout.isEnabled = false
        binding.tapLayout.isEnabled = false
        // Moves the view by 500 ms. Both tap targets are enabled again at the end, and
        // TaskDispatcher with index 18 runs as the end action.
        view.animate()
            .translationYBy(if (dialogHidden) 150f else -150f)
            .setDuration(500)
            .withEndAction(TaskDispatcher(this, 18))
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.optionLayout.isEnabled = true
                    binding.tapLayout.isEnabled = true
                }
            }).start()
    }

    /**
     * Static fields, so this selection is shared with RewardedDialogCallback and outlives the
     * view; onDestroy resets all four.
     */
    companion object {
        // Current selection shown in the preview: accept/reject button images, background and avatar.
        @JvmField
        var acceptButtonUrl: String? = null

        @JvmField
        var rejectButtonUrl: String? = null

        @JvmField
        var previewUrl: String? = null

        @JvmField
        var avatarUrl: String? = null
    }

}
