package androidx.core.app

import com.google.android.gms.tasks.OnFailureListener
import com.zallenia.color.call.wallpaper.cool.ui.splash.MainActivity

/**
 * The splash's failure listener: a failed step must not stop the start. Kind 1 (store update check
 * failed) goes on to the remote config; kind 0 (remote config fetch failed) goes on with the ad
 * flags as they are.
 */
class TaskFailureListener(
    private val activity: MainActivity,
    private val kind: Int
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        when (kind) {
            1 -> activity.fetchRemoteConfig()
            else -> {
                activity.checkAndProceed()
                activity.loadAds()
            }
        }
    }
}
