/*
 * Runs one of twenty-nine deferred tasks picked by an integer fixed at construction, so one
 * Runnable class covers many unrelated jobs. Each instance pairs a target with a kind, and run
 * casts the target to the type that kind expects. It then either calls a method on the target or
 * acts inline: releasing player listeners and sessions, counting down a pending count under a
 * lock, settling a side sheet, saving a queue to preferences, closing resources, finishing a call
 * screen and opening permission dialogs. The instance keeps no state of its own, and any locking
 * uses objects held by the target.
 */
package com.google.android.exoplayer2

import android.content.SharedPreferences
import android.util.Log
import android.view.View
import com.google.android.material.sidesheet.SideSheetBehavior
import com.zallenia.color.call.wallpaper.cool.ui.avatars.AvatarFragment
import com.zallenia.color.call.wallpaper.cool.ui.backgrounds.BackgroundsFragment
import com.zallenia.color.call.wallpaper.cool.ui.callScreen.CallActivity
import com.zallenia.color.call.wallpaper.cool.ui.customizePreview.CustomizePreviewFragment
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.customize.CustomizeFragment
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.customizeAll.CustomizeViewAllFragment
import com.zallenia.color.call.wallpaper.cool.ui.ringTones.RingTonesFragment
import com.zallenia.color.call.wallpaper.cool.utils.showPermissionDialog
import com.inmobi.media.be_2
import com.inmobi.media.dd_2
import java.io.Closeable
import java.io.IOException
import java.util.ArrayDeque
import java.util.logging.Level

/**
 * Runnable that performs the task selected by [kind], acting on [target].
 */
class TaskDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    /**
     * A target of the wrong type for its kind fails with ClassCastException when run, not when
     * constructed.
     */
    override fun run() {
        // No branch handles 6, so 6, like any kind outside 0 to 28, reaches the final branch and
        // needs target to be a Map.
        when (kind) {
            0 -> (target as androidx.media3.exoplayer.o1_2).d()
            1 -> {
                val owner = target as q6.r
                // The event time is built once and used for both the event and its payload. The
                // listener set is released only after the event has been sent.
                val eventData = owner.generateCurrentPlayerMediaPeriodEventTime()
                owner.sendEvent(eventData, 1028, q6.g_2(eventData, 2))
                owner.listeners.release()
            }
            2 -> {
                val pending = target as u6.f_2
                // isReleased makes repeat runs a no-op, so release and the removal happen at most
                // once.
                if (!pending.isReleased) {
                    // When session is null, only the map removal and the flag update happen.
                    pending.session?.release(pending.eventDispatcher)
                    pending.manager.preacquiredSessionReferences.remove(pending)
                    pending.isReleased = true
                }
            }
            3 -> (target as com.google.android.exoplayer2.drm.a).f(null)
            4 -> {
                val counter = target as h7.d_2
                // Decrements the pending count under the lock; below zero records an error, at zero completes.
                synchronized(counter.a) {
                    if (!counter.l) {
                        // When l is set, the count is left alone. Example: k at 1 drops to 0 and
                        // reaches counter.a(); k at 0 drops to -1 and stores an
                        // IllegalStateException in m. The inner synchronized block re-enters the
                        // lock already held, which Java monitors allow.
                        counter.k -= 1L
                        val remaining = counter.k
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                val error = IllegalStateException()
                                synchronized(counter.a) {
                                    counter.m = error
                                }
                            } else {
                                counter.a()
                            }
                        }
                    }
                }
            }
            5 -> (target as o7.m_2).a()
            7 -> {
                val consumer = target as p8.c_2
                consumer.c = false
                val behavior = consumer.e as SideSheetBehavior<*>
                val helper = behavior.viewDragHelper
                // While the drag helper still reports settling, consumer.a is called again with b.
                // Once settling stops, a behavior still in state 2 is set straight to b.
                if (helper != null && helper.continueSettling(true)) {
                    consumer.a(consumer.b)
                } else if (behavior.state == 2) {
                    behavior.setStateInternal(consumer.b)
                }
            }
            8 -> (target as h9.d_2).animateIcon(true)
            9 -> {
                val popupOwner = target as h9.j_2
                // Read once so setEndIconChecked() and dropdownPopupDirty get the same value.
                val visible = popupOwner.autoCompleteTextView.isPopupShowing
                popupOwner.setEndIconChecked(visible)
                popupOwner.dropdownPopupDirty = visible
            }
            10 -> {
                val closeable = target as Closeable
                val logger = com.google.common.util.concurrent.s_2.logger
                // IOException and RuntimeException from close are logged at WARNING and not
                // rethrown, so the task completes. Errors still propagate.
                try {
                    closeable.close()
                } catch (e: IOException) {
                    logger.log(Level.WARNING, "thrown by close()", e)
                } catch (e: RuntimeException) {
                    logger.log(Level.WARNING, "thrown by close()", e)
                }
            }
            11 -> {
                val installations = target as com.google.firebase.installations.FirebaseInstallations
                installations.doRegistrationOrRefresh(false)
            }
            12 -> {
                val prefsQueue = target as k4.g_2
                // The deque's monitor is held during iteration, so code that locks the same deque
                // cannot change it while the string is built. commit() writes synchronously on the
                // running thread.
                synchronized(prefsQueue.e as ArrayDeque<*>) {
                    val editor = (prefsQueue.d as SharedPreferences).edit()
                    val key = prefsQueue.a as String
                    // Every item, the last one included, is followed by the separator.
                    val builder = StringBuilder()
                    // Example: items x and y with separator "," give "x,y,". An empty deque stores
                    // an empty string.
                    for (item in prefsQueue.e as ArrayDeque<*>) {
                        builder.append(item as String)
                        builder.append(prefsQueue.b as String)
                    }
                    editor.putString(key, builder.toString()).commit()
                }
            }
            13 -> {
                val intentRecord = target as ya.a0_2
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: ${intentRecord.intent.action} finishing."
                )
                // trySetResult does not throw if the task is already complete, so a finish after
                // normal completion has no effect.
                intentRecord.taskCompletionSource.trySetResult(null)
            }
            14 -> {
                val runnable = target as nb.n_2
                // The connection is disconnected before its streams are closed. Failures while
                // getting or closing either stream are ignored, and the error stream is closed
                // only if one exists.
                runnable.connection.disconnect()
                try {
                    runnable.connection.inputStream.close()
                    if (runnable.connection.errorStream != null) {
                        runnable.connection.errorStream.close()
                    }
                } catch (exception: IOException) {
                } catch (exception: IllegalStateException) {
                }
            }
            15 -> {
                val frag = target as AvatarFragment
                // Kinds 15, 16, 19, 20 and 21 open the same permission dialog from different
                // screens. Each does nothing when the fragment is no longer attached to an
                // activity.
                val ctx = frag.getActivity()
                if (ctx != null) {
                    showPermissionDialog(ctx)
                }
            }
            16 -> {
                val frag = target as BackgroundsFragment
                val ctx = frag.getActivity()
                if (ctx != null) {
                    showPermissionDialog(ctx)
                }
            }
            17 -> {
                val activity = target as CallActivity
                // The ad panel is hidden and emptied only when it is visible. The activity
                // finishes in either case.
                val panel = activity.binding.nativeAdsLayout
                if (panel.getVisibility() == View.VISIBLE) {
                    panel.setVisibility(View.GONE)
                    panel.removeAllViews()
                }
                activity.finish()
            }
            18 -> {
                val frag = target as CustomizePreviewFragment
                // Each run flips the flag, so two runs leave it as it was.
                frag.dialogHidden = !frag.dialogHidden
            }
            19 -> {
                val frag = target as CustomizeFragment
                val ctx = frag.getActivity()
                if (ctx != null) {
                    showPermissionDialog(ctx)
                }
            }
            20 -> {
                val frag = target as CustomizeViewAllFragment
                val ctx = frag.getActivity()
                if (ctx != null) {
                    showPermissionDialog(ctx)
                }
            }
            21 -> {
                val frag = target as RingTonesFragment
                val ctx = frag.getActivity()
                if (ctx != null) {
                    showPermissionDialog(ctx)
                }
            }
            22 -> com.inmobi.ads.InMobiAudio.a(target as com.inmobi.ads.InMobiAudio)
            23 -> com.inmobi.ads.controllers.b_2.a(target as com.inmobi.ads.controllers.b_2)
            24 -> com.inmobi.media.a.b(target as com.inmobi.media.a)
            25 -> com.inmobi.media.a1_2.b(target as com.inmobi.media.g_2)
            // Here the target is cast to a String rather than to an object with methods.
            26 -> com.inmobi.media.a1_2.c(target as String)
            27 -> com.inmobi.media.b0_2.a(target as com.inmobi.media.b0_2)
            28 -> be_2.a(target as be_2)
            else -> dd_2.a(target as Map<*, *>)
        }
    }
}
