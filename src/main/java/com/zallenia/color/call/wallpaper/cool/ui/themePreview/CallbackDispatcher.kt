/*
 * Forwards callbacks from several AndroidX, consent and ad SDK interfaces to one target object,
 * casting target to the type each method needs. kind picks the branch inside test and
 * onImpression, and the other methods ignore it. Each cast uses as, so a dispatcher built around
 * the wrong target type fails with ClassCastException only when that method runs. onActivityResult
 * is the one path with app logic: on return from the write-settings screen it refreshes the
 * fragment's grant and, when both grants hold, opens the saved screen.
 */
package com.zallenia.color.call.wallpaper.cool.ui.themePreview

import android.provider.Settings
import android.util.Log
import android.view.View
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.zallenia.color.call.wallpaper.cool.utils.GdprState
import com.smaato.sdk.core.network.ConnectionStatusWatcher
import com.smaato.sdk.core.network.NetworkStateMonitor
import com.smaato.sdk.core.ub.AdMarkup
import com.smaato.sdk.core.ub.UbCache
import com.smaato.sdk.core.ub.UbId
import com.smaato.sdk.core.util.fi.BiFunction
import com.smaato.sdk.core.util.fi.NullableSupplier
import com.smaato.sdk.core.util.fi.Predicate
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.buildlight.VastResult
import com.smaato.sdk.video.vast.model.Tracking
import com.smaato.sdk.video.vast.tracking.VastEventTracker
import com.smaato.sdk.video.vast.tracking.macro.MacroInjector
import com.vungle.ads.BannerView
import com.vungle.ads.NativeAd
import java.util.concurrent.BlockingQueue

// Shared callback holder; kind picks the variant where one interface serves several targets
class CallbackDispatcher(val target: Any, val kind: Int) :
    ActivityResultCallback<ActivityResult>,
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    NullableSupplier<Any>,
    ConnectionStatusWatcher.Callback,
    Predicate<Any>,
    NonNullConsumer<Any>,
    BiFunction<Any, Any, Any>,
    com.vungle.ads.internal.k_2
{
    override fun onConnectionStateChanged() {
        NetworkStateMonitor.c(target as NetworkStateMonitor)
    }

    // Only logs the error code and message under the GdprState tag; nothing is retried and no
    // state changes here.
    override fun onConsentInfoUpdateFailure(error: FormError) {
        val gdprState = target as GdprState
        Log.w(gdprState.tag, String.format("requestConsentError  %s: %s", error.errorCode, error.message))
    }

    // The cast to VastResult runs before add, and add throws IllegalStateException rather than
    // blocking if a capacity-bounded queue is full.
    override fun accept(result: Any) { (target as BlockingQueue<VastResult>).add(result as VastResult) }
    // Builds a throwaway WebView on every call just to read its default user agent, so this has to
    // run on the UI thread like any WebView construction.
    override fun get(): Any? =
        WebView((target as com.smaato.sdk.core.datacollector.d_2).context).settings.userAgentString

    // Re-reads only the write-settings grant on return. isCallEnabled keeps the value from the
    // last apply-dialog tap.
    override fun onActivityResult(result: ActivityResult) {
        val fragment = target as ThemePreviewFragment
        // A detached fragment has no activity, so the whole check, including the final log, is
        // skipped.
        fragment.activity?.let { activity ->
            fragment.canWriteSettings = Settings.System.canWrite(activity)
            val tag = fragment.logTag
            if (fragment.canWriteSettings && fragment.isCallEnabled) {
                // The switch dialog is only updated and closed if it is currently showing, but
                // navigation below happens either way.
                if (fragment.switchDialog?.isShowing == true) {
                    fragment.switchDialogBinding?.writeSettingsSwitch?.isChecked = fragment.canWriteSettings
                    fragment.switchDialogBinding?.writeSettingsSwitch?.isEnabled = false
                    fragment.switchDialog?.dismiss()
                    Log.d(tag, "onResume isCheckPermissionSystemSetting ${fragment.canWriteSettings} ")
                }
                fragment.navigateToSaved()
            }
            Log.d(tag, "isCheckPermissionSystemSetting 163 ${fragment.canWriteSettings} ")
        }
    }

    override fun test(value: Any): Boolean = when (kind) {
        4 -> UbCache.b(target as UbId, value as AdMarkup)
        // Kind 6 passes a Tracking only when the target's b collection does not already contain
        // it.
        6 -> !(target as com.smaato.sdk.video.vast.tracking.b_2).b.contains(value as Tracking)
        else -> VastEventTracker.c(target as VastEventTracker, value as Tracking)
    }

    override fun apply(entry: Any, text: Any): Any =
        MacroInjector.a(target as MacroInjector, entry as Map.Entry<*, *>, text as String)

    override fun onImpression(view: View) {
        // Kind 9 routes to the banner; any other kind is treated as a native ad.
        if(kind == 9) {
            BannerView.onImpression(target as BannerView, view)
        } else {
            NativeAd.onImpression(target as NativeAd, view)
        }
    }

}
