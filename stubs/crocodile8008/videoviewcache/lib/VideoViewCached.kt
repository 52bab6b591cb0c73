// Stands in for the video-view-cache library (not served): a VideoView that plays a URL (streamed by
// the platform player, not cached) and reports preparation and errors to the app's listeners.
package crocodile8008.videoviewcache.lib

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.VideoView
import app.media.listener.ErrorDispatcher
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.customize.VideoPreparedListener

class VideoViewCached(context: Context, attrs: AttributeSet?) : VideoView(context, attrs) {

    @JvmField
    var mpPreparedListener: MediaPlayer.OnPreparedListener? = null

    @JvmField
    var mpErrorListener: MediaPlayer.OnErrorListener? = null

    @JvmField
    var commonErrorListener: (() -> Unit)? = null

    /** Loading indicator of the view; the app's layouts show their own. */
    @JvmField
    val progressBar: View = ProgressBar(context)

    /** The prepared player, or null before preparation. */
    @JvmField
    var mediaPlayer: MediaPlayer? = null

    /** Pending cached source; null when playing straight from the URL. */
    @JvmField
    var j: Any? = null

    /** True while the loading indicator stays up after an error. */
    @JvmField
    var k = false

    @JvmField
    var autoScale = false

    init {
        // The library's own listeners (given in the tree); any error also reaches commonErrorListener.
        setOnPreparedListener(VideoPreparedListener(this))
        val errors = ErrorDispatcher(this, 3)
        setOnErrorListener { mp, what, extra ->
            errors.onError(mp, what, extra).also { commonErrorListener?.invoke() }
        }
    }

    fun setMpPreparedListener(listener: MediaPlayer.OnPreparedListener) {
        mpPreparedListener = listener
    }

    fun setCommonErrorListener(listener: () -> Unit) {
        commonErrorListener = listener
    }

    companion object {
        /** Plays [url] in [view]. */
        fun playUrl(view: VideoViewCached, url: String) {
            view.progressBar.visibility = View.VISIBLE
            view.setVideoURI(Uri.parse(url))
            view.start()
        }
    }
}
