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

open class VideoViewCached @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    VideoView(context, attrs) {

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
    var d: MediaPlayer? = null

    /** Pending cached source; null when playing straight from the URL. */
    @JvmField
    var j: Any? = null

    /** True while the loading indicator stays up after an error. */
    @JvmField
    var k = false

    @JvmField
    var autoScale = false

    val mediaPlayer: MediaPlayer? get() = d

    init {
        setOnPreparedListener { mp ->
            if (j == null) progressBar.visibility = View.GONE
            d = mp
            mpPreparedListener?.onPrepared(mp)
        }
        setOnErrorListener { mp, what, extra ->
            if (!k) progressBar.visibility = View.GONE
            mpErrorListener?.onError(mp, what, extra)
            commonErrorListener?.invoke()
            true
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
        @JvmStatic
        fun b(view: VideoViewCached, url: String) {
            view.progressBar.visibility = View.VISIBLE
            view.setVideoURI(Uri.parse(url))
            view.start()
        }
    }
}
