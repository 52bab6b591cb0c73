/*
 * Provides default handlers, most of them empty, plus static lifecycle and navigation helpers,
 * with kind choosing which loader createModelLoader builds. The companion checks a navigation
 * argument's type, forwards lifecycle events to an activity's registry, and installs a
 * lifecycle-reporting fragment at most once per activity. Its onError rethrows errors instead of
 * just logging them.
 */
package app.fallback

import android.app.Activity
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Build
import android.text.method.KeyListener
import android.util.TypedValue
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.datastore.preferences.protobuf.p0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ReportFragment
import androidx.lifecycle.s0_2
import androidx.navigation.NavType
import a3.OpenHelper
import a3.OpenHelperConfiguration
import a3.OpenHelperFactory
import b3.FrameworkOpenHelper
import n1.Disposable
import u4.Callback as UCallback
import v4.GlideModelLoaderFactory
import v4.ModelRegistry
import v4.ResourceDecoder
import v4.GlideModelLoader
import v4.StreamLoaderFactory
import v4.StreamSource
import java.io.InputStream
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException

// kind selects which of the merged behaviours an instance provides.
open class FallbackHandler(
    val kind: Int = 20,
) : p0_2, Disposable, OpenHelperFactory, UCallback, GlideModelLoaderFactory {

    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(22) {
        json.getLong("preorderReleaseTimeMillis")
        json.getLong("preorderPresaleEndTimeMillis")
    }

    companion object {

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun resolveType(
            value: TypedValue,
            navType: NavType<*>?,
            defaultType: NavType<*>?,
            expected: String?,
            found: String?,
        ): NavType<*>? = when {
            // Identity comparison is used, not equals. A null navType yields defaultType, which
            // may itself be null, and navType identical to defaultType is returned as-is. For
            // example, navType null with defaultType IntType gives IntType, and any other non-null
            // navType throws.
            navType == null || navType === defaultType ->
                navType ?: defaultType
            else -> {
                throw XmlPullParserException(
                    ("Type is " + expected + " but found " +
                        found + ": " + value.data),
                )
            }
        }

        @JvmStatic
        fun dispatchLifecycleEvent(activity: Activity, event: Lifecycle.Event) {
            // Does nothing unless the activity is a LifecycleOwner whose lifecycle is a
            // LifecycleRegistry, so other lifecycle implementations never receive the event.
            if (activity is LifecycleOwner) {
                val lifecycle = activity.lifecycle
                if (lifecycle is LifecycleRegistry) {
                    lifecycle.handleLifecycleEvent(event)
                }
            }
        }

        @JvmStatic
        fun installLifecycleDispatcher(activity: Activity) {
            // On API 29 and above the activity callbacks are registered in addition to the report
            // fragment.
            if (Build.VERSION.SDK_INT >= 29) {
                activity.registerActivityLifecycleCallbacks(s0_2())
            }
            val manager = activity.fragmentManager
            // The tag lookup keeps repeated calls from adding a second fragment.
            // executePendingTransactions attaches the fragment at once, so the next call's lookup
            // already finds it.
            if (manager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
                manager.beginTransaction().add(
                    ReportFragment(),
                    "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag",
                )
                    .commit()
                manager.executePendingTransactions()
            }
        }
    }
    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun onStart() {
    }

    override fun create(configuration: OpenHelperConfiguration): OpenHelper {
        // Copies the four configuration fields straight into a new FrameworkOpenHelper on each
        // call.
        return FrameworkOpenHelper(configuration.context, configuration.name, configuration.callback, configuration.useNoBackupDirectory)
    }

    open fun wrapKeyListener(listener: KeyListener): KeyListener {
        return listener
    }

    override fun createModelLoader(registry: ModelRegistry): GlideModelLoader {
        // Kind 27 wraps the Uri to AssetFileDescriptor loader with flag 0, and kind 26 returns
        // ResourceDecoder(0). Every other kind, including the default 20, wraps the StreamSource
        // to InputStream loader with flag 1. The chosen pair must already be registered.
        return when (kind) {
            27 -> StreamLoaderFactory(
                registry.lookup(Uri::class.java, AssetFileDescriptor::class.java),
                0,
            )
            26 -> ResourceDecoder(0)
            else -> StreamLoaderFactory(
                registry.lookup(StreamSource::class.java, InputStream::class.java),
                1,
            )
        }
    }

    open fun update() {
    }

    open fun isEnabled() = false

    open fun wrapInputConnection(
        connection: InputConnection,
        info: EditorInfo,
    ): InputConnection = connection

    open fun onVisibilityChanged(visible: Boolean) {
    }

    override fun onError(e: Throwable) {
        // Wraps and rethrows, so any uncaught request error ends up propagating on the calling
        // thread.
        throw RuntimeException("Request threw uncaught throwable", e)
    }

    open fun onFocusChanged(focused: Boolean) {
    }

    open fun onLoadingChanged(loading: Boolean) {
    }

    open fun onReset() {
    }

}
