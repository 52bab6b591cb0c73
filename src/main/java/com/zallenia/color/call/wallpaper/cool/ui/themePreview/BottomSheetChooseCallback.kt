package com.zallenia.color.call.wallpaper.cool.ui.themePreview

import android.view.View

/**
 * Replays only when the original path contains ".mp4" and the video view is showing. The newly
 * chosen downloadedPath is played, not path.
 */
class BottomSheetChooseCallback(
    private val path: String,
    private val fragment: ThemePreviewFragment
) : (String) -> Unit {
    override fun invoke(downloadedPath: String) {
        if (path.contains(".mp4") && fragment.binding.videoView.visibility == View.VISIBLE) {
            fragment.playVideo(downloadedPath)
        }
    }
}
