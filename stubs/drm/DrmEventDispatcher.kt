// Stand-in for a renamed ExoPlayer DRM event listener (library internal).
package drm

interface DrmEventDispatcher {
    fun onSessionError(error: Exception)
}
