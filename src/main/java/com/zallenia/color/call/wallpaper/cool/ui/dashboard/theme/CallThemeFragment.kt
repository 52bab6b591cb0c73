/*
 * Shows call-theme wallpapers in a three-column grid, with a horizontal strip of category filters
 * above it, and fetches pages through an activity-scoped CallThemeViewModel. Loaded items are kept
 * in the shared WallpaperCacheUtils.cachedFiles list. Changing category clears that list, resets
 * the page counters, rebuilds the grid adapter and requests a page. Results come back through
 * themeWallpapersFlow, collected in onViewCreated, which updates page and totalPages and adds only
 * unseen items to both the cache and the adapter. Tapping a cell shows an interstitial first and
 * navigates only from inside its completion block.
 */
package com.zallenia.color.call.wallpaper.cool.ui.dashboard.theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.AppSpanSizeLookup
import androidx.recyclerview.widget.PagingScrollListener
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ads.MaxInterstitial as MaxInterstitialHelper
import com.zallenia.color.call.wallpaper.cool.models.ThemeWallpapers
import com.zallenia.color.call.wallpaper.cool.mvvm.CallThemeViewModel
import com.zallenia.color.call.wallpaper.cool.mvvm.ThemeErrorResult
import com.zallenia.color.call.wallpaper.cool.mvvm.ThemeSuccessResult
import com.zallenia.color.call.wallpaper.cool.mvvm.loadThemeWallpapers
import com.zallenia.color.call.wallpaper.cool.utils.WallpaperCacheUtils
import com.zallenia.color.call.wallpaper.cool.utils.makeInvisible
import com.zallenia.color.call.wallpaper.cool.utils.navigateSafely
import app.binding.VideoItemBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CallThemeFragment : Fragment() {
    lateinit var binding: VideoItemBinding
    private var adapter: ThemeWallpaperAdapter? = null
    /**
     * Sent as a string to loadThemeWallpapers and then overwritten by the response's currentPage;
     * setCategory resets both counters to 1.
     */
    var page = 1
    var totalPages = 1
    private val viewModel: CallThemeViewModel by activityViewModels()
    private var tabName = "All"
    private var category: String? = null
    private var selectedTopIndex: Int = 0
    /**
     * Set to true by loadThemeData and back to false when a success or error state arrives.
     */
    var isLoadingPage = true

    fun setCategory(categoryType: String?) {
        // Reselecting the current category returns early, so the cache and page counters are kept.
        if (category == categoryType) return
        category = categoryType
        // The shared cache must be emptied first; otherwise the collector would treat the new
        // category's items as already seen, and the rebuilt grid would show the old ones.
        WallpaperCacheUtils.cachedFiles.clear()
        page = 1
        totalPages = 1
        // The adapter is rebuilt from the now-empty cache before the request, so the grid starts
        // blank for the new category.
        setUpThemeRecyclerView()
        loadThemeData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VideoItemBinding.bind(
            layoutInflater.inflate(R.layout.fragment_call_theme, container, false)
        )

        return binding.root
    }

    fun loadThemeData() {
        isLoadingPage = true
        // This coroutine scope is not tied to the fragment's lifecycle, and the result reaches the
        // screen only through themeWallpapersFlow.
        CoroutineScope(Dispatchers.IO).launch {
            viewModel.loadThemeWallpapers(page.toString(), category)
        }
    }

    private fun setUpThemeRecyclerView() {
        // Any exception thrown while building the grid is caught and discarded.
        runCatching {
            adapter = ThemeDiffAdapter(callback = { position, wallpapers ->
                WallpaperCacheUtils.logEvent("Tap_Temp_" + tabName)
                context?.let { ctx ->
                    MaxInterstitialHelper.showMaxInterstitialTheme(
                        context = ctx,
                        event = "CallThemeFragment"
                    ) {
                        // A null or "mp4" category opens the preview for the tapped item; any
                        // other category opens the list screen, so the not-null assertion runs
                        // only when category is set.
                        val shouldOpenPreview = category == "mp4" || category == null
                        val navAction = if (shouldOpenPreview) {
                            CallThemeToThemePreviewAction(wallpapers)
                        } else {
                            CallThemeToThemeListAction(wallpapers, category!!)
                        }
                        findNavController().navigateSafely(navAction)
                    }
                }
            })
            val layoutManager = GridLayoutManager(context, 3)
            layoutManager.spanSizeLookup = AppSpanSizeLookup(1)

            binding.themeRV.apply {
                this.layoutManager = layoutManager
                this.adapter = this@CallThemeFragment.adapter
            }
            // A rebuilt view shows again what was already loaded for this category.
            adapter?.updateData(WallpaperCacheUtils.cachedFiles.filterIsInstance<ThemeWallpapers>())
            // When cached items are shown, no new result may arrive to hide the loader, so it is
            // hidden here.
            if (WallpaperCacheUtils.cachedFiles.isNotEmpty()) binding.loaderAnimation.makeInvisible()

            binding.themeRV.addOnScrollListener(PagingScrollListener(this@CallThemeFragment, 3))

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the recycled cell views together with the destroyed view.
        binding.themeRV.recycledViewPool.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        WallpaperCacheUtils.logEvent("Call_Themes")
        // tabName survives view rebuilds, so this logs the last selected tab rather than always
        // "All".
        WallpaperCacheUtils.logEvent("Dashboard_" + tabName)

        setUpThemeRecyclerView()

        // selectedTopIndex is a fragment field, so the highlighted filter survives a view rebuild.
        val categoryAdapter = ThemeListAdapter(
            selectedPosition = selectedTopIndex,
            mData = WallpaperCacheUtils.mediaFilters,
        ) { pos ->
            selectedTopIndex = pos
            val item = WallpaperCacheUtils.mediaFilters[pos]
            tabName = item.name
            WallpaperCacheUtils.logEvent("Dashboard_" + tabName)
            setCategory(item.category)
        }

        binding.avatarRecyclerView.apply {
            layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
            adapter = categoryAdapter
        }


        setCategory(category)

        // Collection runs in the view's lifecycle scope and stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.themeWallpapersFlow.collect { state ->
                if (state is ThemeErrorResult) {
                    // On an error, loading ends and both indicators are hidden; nothing retries
                    // automatically.
                    isLoadingPage = false
                    binding.loaderAnimation.makeInvisible()
                    hideProgress()
                }
                // Any state other than a success stops here.
                if (state !is ThemeSuccessResult) return@collect
                isLoadingPage = false
                // Pages already shown (the state is replayed when the view is rebuilt) are skipped.
                val newItems = state.data.data.wallpapers.filterNot { item -> item in WallpaperCacheUtils.cachedFiles }
                // Page numbers from the server replace the local ones; a missing value leaves the
                // current one unchanged.
                state.data.data.currentPage?.let { current -> page = current }
                state.data.data.lastPage?.let { last -> totalPages = last }
                WallpaperCacheUtils.cachedFiles.addAll(newItems)
                hideProgress()
                // The full-screen loader belongs to the first page only; later pages use the
                // progress bar.
                if (page == 1) {
                    binding.loaderAnimation.makeInvisible()
                }
                if (newItems.isEmpty()) {
                    binding.progressBar.makeInvisible()
                }
                // The adapter receives only the unseen items; for example, a replayed page that is
                // already cached yields an empty list.
                adapter?.updateData(newItems)

            }
        }

    }

    /**
     * The view is changed only while the progress bar is visible.
     */
    fun hideProgress() {
        if (binding.progressBar.isVisible) {
            binding.progressBar.makeInvisible()
        }
    }

}
