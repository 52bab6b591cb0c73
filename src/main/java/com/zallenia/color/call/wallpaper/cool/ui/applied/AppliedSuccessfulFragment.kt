/*
 * Shows the screen after a wallpaper is applied: the last saved image as background, a native ad,
 * and up to three random cached ThemeWallpapers in a grid. Tapping a suggestion shows an
 * interstitial, and its callback navigates to the theme preview with that model. The back and home
 * buttons go through AppliedClickListener. binding is set in onCreateView and read in
 * onViewCreated and in its coroutine, which also creates themeAdapter.
 */
package com.zallenia.color.call.wallpaper.cool.ui.applied

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.zallenia.color.call.wallpaper.cool.ads.MaxInterstitial as MaxInterstitialHelper
import com.zallenia.color.call.wallpaper.cool.models.ThemeWallpapers
import com.zallenia.color.call.wallpaper.cool.ads.NativeAdHelper
import com.zallenia.color.call.wallpaper.cool.ads.NativeType
import com.zallenia.color.call.wallpaper.cool.utils.AppUtils
import com.zallenia.color.call.wallpaper.cool.utils.WallpaperCacheUtils
import com.zallenia.color.call.wallpaper.cool.utils.makeGone
import com.zallenia.color.call.wallpaper.cool.utils.navigateSafely
import app.binding.AppliedSuccessfulBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Collections

class AppliedSuccessfulFragment : Fragment() {
    companion object {
        const val initialCode = 0
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AppliedSuccessfulBinding
    /**
     * Set only inside the onViewCreated coroutine, after the activity check passes.
     */
    private lateinit var themeAdapter: ThemeWallpapersAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment returns the root for the framework to
        // attach.
        binding = AppliedSuccessfulBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Load the latest applied wallpaper image
        val imagePath = runCatching { context?.let { AppUtils.getSavedListModel(it) } }
            .getOrNull()?.imagePath

        // runCatching above turns any exception from getSavedListModel into null. A missing
        // context, model or path, or a failure, all skip loading the background.
        imagePath?.let {
            binding.bgImageView.addImageView.makeGone()
            binding.loaderAnimation.visibility = View.VISIBLE
            Glide.with(this)
                .load(it)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(WallpaperLoadListener(this, 0))
                .into(binding.bgImageView.imageView)
        }

        // --- Native ad and suggested wallpapers setup ---
        lifecycleScope.launch {
            // With no activity the coroutine ends here, and the ad, adapter and grid are never set
            // up.
            val context = getActivity() ?: return@launch

            // Load native ad
            val adView = binding.nativeAdView
            val shimmerView = binding.nativeShimmerView
            // The completion callback is an empty lambda, so nothing here reacts to the ad result.
            NativeAdHelper.loadNativeAd(
                context,
                adView,
                shimmerView,
                NativeType.WITHOUT_MEDIA
            ) { }

            // Initialize adapter
            themeAdapter = ThemeWallpapersAdapter { _, model ->
                MaxInterstitialHelper.showMaxInterstitial(context, "AppliedSuccessful") {
                    // Runs only when the interstitial callback fires, and passes the tapped model
                    // to the preview destination.
                    navigateSafely(
                        this@AppliedSuccessfulFragment.findNavController(),
                        ActionAppliedSuccessfulToThemePreview(model)
                    )
                }
            }

            // Get files from cache
            val recentFiles = WallpaperCacheUtils.cachedFiles.filterIsInstance<ThemeWallpapers>().toMutableList()
            // Shuffle and take 3
            Collections.shuffle(recentFiles)
            // Example: with five cached wallpapers, the list is shuffled and the first three are
            // shown. With two, both are shown; with none, the list is empty.
            themeAdapter.submitList(
                if (recentFiles.size > 3) recentFiles.take(
                    3
                ) else recentFiles
            )

            // Setup RecyclerView
            withContext(Dispatchers.Main) {
                binding.mayLikeRecyclerView.apply {
                    // Three spans, so the at most three suggestions fit in one row.
                    layoutManager = GridLayoutManager(this.context, 3)  // 3 columns
                    adapter = themeAdapter
                }
            }
        }

        // 0 and 1 pick the branch in AppliedClickListener: 0 goes back, and 1 opens the call theme
        // screen.
        binding.toolbar.backButton.setOnClickListener(AppliedClickListener(this, 0))
        binding.homeBtn.setOnClickListener(AppliedClickListener(this, 1))
    }
}
