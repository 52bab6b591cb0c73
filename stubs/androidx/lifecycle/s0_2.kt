// Stand-in for a renamed ReportFragment.LifecycleCallbacks (library internal): forwards each
// activity callback to the activity's LifecycleRegistry (FallbackHandler.dispatchLifecycleEvent).
package androidx.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.fallback.FallbackHandler.Companion.dispatchLifecycleEvent as dispatch

/**
 * These events go out from the plain callbacks, while androidx's ReportFragment.LifecycleCallbacks
 * sends them from the post-create/start/resume and pre-pause/stop/destroy callbacks.
 */
class s0_2 : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = dispatch(activity, Lifecycle.Event.ON_CREATE)
    override fun onActivityStarted(activity: Activity) = dispatch(activity, Lifecycle.Event.ON_START)
    override fun onActivityResumed(activity: Activity) = dispatch(activity, Lifecycle.Event.ON_RESUME)
    override fun onActivityPaused(activity: Activity) = dispatch(activity, Lifecycle.Event.ON_PAUSE)
    override fun onActivityStopped(activity: Activity) = dispatch(activity, Lifecycle.Event.ON_STOP)
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) = dispatch(activity, Lifecycle.Event.ON_DESTROY)
}
