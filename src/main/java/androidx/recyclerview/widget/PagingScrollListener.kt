package androidx.recyclerview.widget

import androidx.fragment.app.Fragment
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.theme.CallThemeFragment
import com.zallenia.color.call.wallpaper.cool.utils.makeVisible

/**
 * The app's paging scroll listener; kind picks the list. 3 = the call-themes grid: at the end of
 * the list (also after a layout that leaves no room to scroll), while no page is loading and more
 * pages exist, the next page is requested.
 */
class PagingScrollListener(private val fragment: Fragment, private val kind: Int) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            3 -> {
                val callThemeFragment = fragment as CallThemeFragment
                if (!recyclerView.canScrollVertically(1) && !callThemeFragment.isLoadingPage &&
                    callThemeFragment.page < callThemeFragment.totalPages
                ) {
                    callThemeFragment.page++
                    callThemeFragment.binding.progressBar.makeVisible()
                    callThemeFragment.loadThemeData()
                }
            }
        }
    }
}
