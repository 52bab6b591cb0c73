/*
 * Shows a saved call theme on a preview screen and lets the user apply or delete it. onCreateView
 * binds views by ID into DeleteThemeBinding. onViewCreated then reads the savedModel nav argument,
 * picks which buttons show by comparing it with the applied theme, and loads its media, accept and
 * reject images and avatar. Clicks go to DeleteOptionListener and DeleteActionListener with small
 * action codes, and the delete sheet is built in onViewCreated before showDeleteDialog can use it.
 * A lambda placed in WallpaperCacheUtils.activeCallback calls applyTheme on signal 22 and is
 * cleared in onDestroyView only if it is still this screen's.
 */
package com.zallenia.color.call.wallpaper.cool.ui.savedDelete

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.DeleteThemeBinding
import app.binding.DialogBinding
import app.binding.ToolbarBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ads.NativeAdHelper
import com.zallenia.color.call.wallpaper.cool.ads.NativeType
import com.zallenia.color.call.wallpaper.cool.models.SavedListModel
import com.zallenia.color.call.wallpaper.cool.ui.applied.WallpaperLoadListener
import com.zallenia.color.call.wallpaper.cool.ui.customizePreview.VideoPreparedListener
import com.zallenia.color.call.wallpaper.cool.utils.AppUtils
import com.zallenia.color.call.wallpaper.cool.utils.WallpaperCacheUtils
import com.zallenia.color.call.wallpaper.cool.utils.loadImage
import com.zallenia.color.call.wallpaper.cool.utils.makeGone
import com.zallenia.color.call.wallpaper.cool.utils.makeVisible
import com.zallenia.color.call.wallpaper.cool.utils.showShortToast

class DeleteThemeFragment : Fragment() {
    /** What this screen put in the shared activeCallback slot; taken back with its view. */
    private var signalCallback: ((Int?) -> Unit)? = null
    /**
     * Assigned only in onCreateView; being lateinit, any read before that throws.
     */
    lateinit var binding: DeleteThemeBinding
    /**
     * These four copy fields of the nav model in onViewCreated and live on the fragment instance,
     * so they can outlast a destroyed view.
     */
    var acceptImageUrl: String? = null
    var rejectImageUrl: String? = null
    var mediaPath: String? = null
    var avatarUrl: String? = null
    /**
     * Read by applyTheme but never assigned in this class, so it stays null unless set from
     * outside it.
     */
    var themeToApply: SavedListModel? = null
    /**
     * Model from the nav argument; DeleteOptionListener reads it to open the delete sheet.
     */
    var savedModel: SavedListModel? = null
    /**
     * Built in onViewCreated only when an activity is attached and no exception occurs; otherwise
     * it stays uninitialised and showDeleteDialog's runCatching absorbs the resulting error.
     */
    lateinit var deleteDialog: BottomSheetDialog
    lateinit var bottomSheetBinding: DialogBinding

    companion object {
        /**
         * These mirror DeleteOptionListener's codes: 0 navigates up, 1 opens the sheet, and
         * DELETE_FRAGMENT + 1 = 2 dismisses it.
         */
        private const val DELETE_FRAGMENT = 1
        private const val DEFAULT_CODE = 0
        /**
         * Fallback avatar used when the model's avatar string is empty.
         */
        private const val USER_AVATAR = R.drawable.user_avatar_2
        /**
         * Matched with endsWith and no leading dot, unlike the video suffixes in showMedia.
         */
        private const val JPG_EXTENSION = "jpg"
        private const val PNG_EXTENSION = "png"
        private const val GIF_EXTENSION = "gif"
    }


    /**
     * Lazy; reading savedModel throws when the fragment has no arguments, which is why
     * onViewCreated wraps it in runCatching.
     */
    private val navArgs by navArgs<DeleteThemeFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false; the container attaches it later.
        val view = layoutInflater.inflate(R.layout.fragment_delete_theme, container, false)
        // Tracks the view being looked up so a missing one can be reported by name
        var id = R.id.acceptBtn
        // A lookup that returns null leaves the labeled block early with id still naming that
        // view, so control falls through to the throw below.
        run bind@{
            val acceptBtn = view.findViewById<AppCompatImageView>(id) ?: return@bind
            id = R.id.applyBtn
            val applyBtn = view.findViewById<MaterialButton>(id) ?: return@bind
            id = R.id.avatarCard
            // Looked up only to check that it exists; it is not kept in the binding. The other
            // bare lookups below work the same way.
            view.findViewById<MaterialCardView>(id) ?: return@bind
            id = R.id.avatarImageView
            val avatarImageView = view.findViewById<AppCompatImageView>(id) ?: return@bind
            id = R.id.deleteBtn
            val deleteBtn = view.findViewById<MaterialButton>(id) ?: return@bind
            id = R.id.deleteIcon
            val deleteIcon = view.findViewById<TextView>(id) ?: return@bind
            id = R.id.guideline
            view.findViewById<Guideline>(id) ?: return@bind
            id = R.id.guidelineBottom
            view.findViewById<Guideline>(id) ?: return@bind
            id = R.id.itemMobileScreen
            val itemMobileScreen = view.findViewById<AppCompatImageView>(id) ?: return@bind
            id = R.id.linearLayout2
            view.findViewById<RelativeLayout>(id) ?: return@bind
            id = R.id.loaderAnimation
            val loaderAnimation = view.findViewById<CircularProgressIndicator>(id) ?: return@bind
            id = R.id.nameTxt
            view.findViewById<TextView>(id) ?: return@bind
            id = R.id.numberTxt
            view.findViewById<TextView>(id) ?: return@bind
            id = R.id.rejectBtn
            val rejectBtn = view.findViewById<AppCompatImageView>(id) ?: return@bind
            id = R.id.textLayout
            view.findViewById<ConstraintLayout>(id) ?: return@bind
            id = R.id.toolbar
            val toolbarView = view.findViewById<View>(id) ?: return@bind
            // Wraps the included toolbar; its backButton is wired in onViewCreated.
            val toolbar = ToolbarBinding.bindToolbar(toolbarView)
            id = R.id.videoView
            val videoView = view.findViewById<VideoView>(id) ?: return@bind
            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            binding = DeleteThemeBinding(
                root = view as ConstraintLayout,
                acceptBtn = acceptBtn,
                applyBtn = applyBtn,
                avatarImageView = avatarImageView,
                deleteBtn = deleteBtn,
                deleteIcon = deleteIcon,
                itemMobileScreen = itemMobileScreen,
                loaderAnimation = loaderAnimation,
                rejectBtn = rejectBtn,
                toolbar = toolbar,
                videoView = videoView,
            )
            // Non-local return out of the inline run, so a full binding skips the throw.
            return binding.root
        }
        // Reached only after a return@bind; getResourceName gives the full package:type/name of
        // the missing ID.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Compared by identity: if another screen has since put its own callback in the shared
        // slot, that one is left in place.
        if (WallpaperCacheUtils.activeCallback === signalCallback) WallpaperCacheUtils.activeCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or unreadable argument becomes the onFailure branch instead of a crash.
        val argsResult = runCatching { navArgs.savedModel }
        argsResult.onSuccess { model ->
            val appliedModel = context?.let { AppUtils.getAppliedTheme(it) }

            // With no applied theme (or no context) the shown theme is not the applied one, so
            // it can be applied or deleted.
            when {
                // Uses SavedListModel.equals. For the applied theme only the plain delete button
                // shows; apply and the delete icon are hidden and get no listeners here.
                appliedModel == model -> {
                    binding.applyBtn.makeGone()
                    binding.deleteIcon.makeGone()
                    binding.deleteBtn.makeVisible()
                }

                else -> {
                    binding.applyBtn.makeVisible()
                    binding.deleteIcon.makeVisible()
                    binding.deleteBtn.visibility = View.GONE
                    // The delete icon opens the sheet for this model (code 0); the apply
                    // button applies it (code 1).
                    binding.deleteIcon.setOnClickListener(
                        DeleteActionListener(
                            this, model, DEFAULT_CODE
                        )
                    )
                    binding.applyBtn.setOnClickListener(
                        DeleteActionListener(
                            this, model, 1
                        )
                    )
                }
            }

            // Assigned after the listeners are set; DeleteOptionListener reads it only when
            // clicked.
            savedModel = model

            mediaPath = model.imagePath
            // The cached copy is preferred; when getCachedImagePath returns null the original path
            // goes to showMedia. Without a context nothing is shown.
            mediaPath?.let { path ->
                context?.let { cxt ->
                    WallpaperCacheUtils.getCachedImagePath(cxt, path)?.let { showMedia(it) } ?: showMedia(path)
                }
            }

            acceptImageUrl = model.accept
            rejectImageUrl = model.reject

            // loadImage is a Context extension, so both loads are skipped when the fragment is
            // detached.
            context?.loadImage(acceptImageUrl, binding.acceptBtn)
            context?.loadImage(rejectImageUrl, binding.rejectBtn)


            // A null avatar loads nothing; an empty string loads USER_AVATAR; any other value goes
            // to Glide as given.
            model.avatar?.let { avatar ->
                avatarUrl = avatar
                if (avatarUrl?.isEmpty() == true) {
                    Glide.with(this).load(USER_AVATAR).into(binding.avatarImageView)
                } else {
                    Glide.with(this).load(avatarUrl).into(binding.avatarImageView)
                }
            }
        }.onFailure {
            // mediaPath is assigned only in the success branch. Media shows here only if an
            // earlier view of this same fragment instance set it.
            mediaPath?.let { path ->
                context?.let { cxt ->
                    WallpaperCacheUtils.getCachedImagePath(cxt, path)?.let { showMedia(it) } ?: showMedia(path)
                }
            }

        }
        // Back arrow uses code 0 (navigate up); the delete button uses code 1 (open the sheet for
        // savedModel).
        binding.toolbar.backButton.setOnClickListener(DeleteOptionListener(this, DEFAULT_CODE))
        binding.deleteBtn.setOnClickListener(DeleteOptionListener(this, DELETE_FRAGMENT))

        // Sheet and native ad are built once per view; any exception is swallowed and leaves
        // deleteDialog or bottomSheetBinding unset.
        activity?.let { cxt ->
            runCatching {
                deleteDialog = BottomSheetDialog(cxt)
                bottomSheetBinding =
                    DialogBinding.inflateDeleteSheet(layoutInflater)

                deleteDialog.setContentView(bottomSheetBinding.root)

                val nativeAdView = bottomSheetBinding.nativeAdView
                val shimmerView = bottomSheetBinding.nativeShimmerView
                // The trailing lambda is empty, so nothing runs here once the ad has loaded.
                NativeAdHelper.loadNativeAd(
                    cxt,
                    nativeAdView,
                    shimmerView,
                    NativeType.WITH_MEDIA_LIST
                ) {

                }
            }
        }

        // Replaces whatever the shared slot held. Only signal 22 calls applyTheme; null and other
        // values are ignored, and exceptions inside are swallowed.
        WallpaperCacheUtils.activeCallback = { signal ->
            runCatching {
                signal?.let { value ->
                    when (value) {
                        22 -> {
                            applyTheme()
                            Log.d("MyDesignFragment", "check Permission: fragment data $value")
                        }
                        else -> {

                        }
                    }
                }
            }
        }
        signalCallback = WallpaperCacheUtils.activeCallback
    }

    /**
     * Picks image or video display from the end of url. Example: ".../a.png" is loaded by Glide
     * into itemMobileScreen, ".../a.mp4" plays in the VideoView, and ".../a.webp" only shows the
     * image view without loading anything.
     */
    @Suppress("DEPRECATION")
    fun showMedia(url: String) {
        when {
            url.endsWith(JPG_EXTENSION) || url.endsWith(GIF_EXTENSION) || url.endsWith(
                PNG_EXTENSION
            ) -> {
                binding.videoView.makeGone()
                binding.itemMobileScreen.makeVisible()
                // The loader is shown before the load starts; WallpaperLoadListener, given code 4,
                // is the Glide request listener for this image.
                binding.loaderAnimation.visibility = View.VISIBLE

                Glide.with(this@DeleteThemeFragment).load(url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .listener(WallpaperLoadListener(this@DeleteThemeFragment, 4))
                    .into(binding.itemMobileScreen)
            }

            url.endsWith(".mp4") || url.endsWith(".mkv") || url.endsWith(".avi") || url.endsWith(".mov") -> {
                binding.itemMobileScreen.makeGone()
                binding.videoView.makeVisible()
                val videoUri = Uri.parse(url)

                // The loader stays visible until a listener hides it; VideoLoopListener hides it
                // on completion.
                binding.loaderAnimation.makeVisible()
                binding.videoView.apply {
                    setVideoURI(videoUri)
                    // VideoLoopListener restarts playback when the clip ends;
                    // VideoPreparedListener, given code 1, handles the prepared event.
                    setOnCompletionListener(VideoLoopListener(this@DeleteThemeFragment, this))
                    setOnPreparedListener(
                        VideoPreparedListener(
                            this,
                            this@DeleteThemeFragment,
                            1
                        )
                    )
                    // Called before preparation, VideoView only records the intent to play and
                    // starts once the video is prepared.
                    start()
                }
            }

            else -> {
                // The loader's visibility is left as it was.
                binding.videoView.makeGone()
                binding.itemMobileScreen.makeVisible()
            }
        }
    }

    /**
     * Called through DeleteOptionListener code 1. Both listeners are set again on each show:
     * cancel uses code 2 to dismiss, and confirm hands the model to DeleteActionListener with code
     * 2.
     */
    fun showDeleteDialog(model: SavedListModel) {
        runCatching {
            deleteDialog.show()
            bottomSheetBinding.cancelButton.setOnClickListener(
                DeleteOptionListener(
                    this, DELETE_FRAGMENT + 1
                )
            )
            bottomSheetBinding.confirmButton.setOnClickListener(DeleteActionListener(this, model, 2))
        }
    }

    /**
     * Reached through signal 22. Stores themeToApply as the applied theme only when it and a
     * context exist; the toast and navigateUp happen either way, even when nothing was stored.
     */
    fun applyTheme() {
        themeToApply?.let {
            context?.let { cxt ->
                AppUtils.setAppliedTheme(
                    cxt, it
                )
            }
        }
        context?.let {
            showShortToast(
                it, "Apply Successfully"
            )
        }
        findNavController().navigateUp()
    }
}
