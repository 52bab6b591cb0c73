package runnables

import com.zallenia.color.call.wallpaper.cool.models.CallData
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.customize.CustomizeFragment

/**
 * Hands a loaded page of call-button pairs to the screen that asked for it, on the main thread;
 * kind 2 = the customize tab's row.
 */
class CallDataRunnable(private val kind: Int, private val target: Any, private val data: CallData) : Runnable {
    override fun run() {
        when (kind) {
            2 -> (target as CustomizeFragment).callActionAdapter.submitList(data.callColorFeture)
        }
    }
}
