/*
 * Runs one of many small deferred actions chosen by kind. Each branch casts target and argument to
 * the types it expects and then calls into them, so one Runnable class can be posted to executors
 * and handlers for unrelated callers. The caller must pair kind with a target and an argument of
 * the matching types. Otherwise a cast throws ClassCastException when run() executes, not when the
 * object is built. Branches share no state with each other; each reads and writes only the objects
 * it was handed. Any kind without its own branch falls to the last branch, which expects a b_2
 * target and a MotionEvent argument.
 */
package callbacks

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.webkit.WebView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.d2_2
import androidx.fragment.app.strictmode.Violation
import androidx.media3.common.a1_2
import androidx.media3.common.Format
import androidx.media3.common.VideoSize
import androidx.media3.common.y0_2
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.d0_2
import androidx.media3.exoplayer.e1_2
import androidx.media3.exoplayer.f0_2
import androidx.media3.exoplayer.h0_2
import androidx.media3.exoplayer.h1_2
import androidx.media3.exoplayer.j1_2
import androidx.media3.exoplayer.k0_2
import androidx.media3.extractor.SeekMap
import com.applovin.sdk.AppLovinAd
import d1.p_2
import d1.s_2
import d1.v_2
import callbacks.SerialExecutor
import java.util.Arrays
import java.util.Queue
import java.util.Random

class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0: scheduleNext is called only after task.run() has returned or thrown, so
                // it never starts before this task ends.
                val executor = target as SerialExecutor
                val task = argument as Runnable
                // finally makes executor.scheduleNext() run even when the task throws; the exception
                // still propagates.
                try {
                    task.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            // Kind 1 passes the possibly null Typeface to O on the target unchanged.
            1 -> (target as k4.e0_2).O(argument as Typeface?)
            2 -> {
                val transitionInfo = target as androidx.fragment.app.h_2
                val operation = argument as d2_2
                // a() is called before the log check, so it runs whether or not verbose logging is
                // on; the log line only reports completion.
                transitionInfo.a()
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    Log.v("FragmentManager", "Transition for operation $operation has completed")
                }
            }
            4 -> {
                val fragmentClassName = target as String?
                val violation = argument as Violation

                // The violation is logged with its stack trace and then rethrown, so whatever
                // thread runs this runnable fails with it.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $fragmentClassName", violation)
                throw violation
            }
            5 -> {
                val receiver = target as androidx.lifecycle.h_2
                val runnable = argument as Runnable

                @Suppress("UNCHECKED_CAST")
                val added = (receiver.queue as Queue<Runnable>).offer(runnable)

                if (!added) {
                    error("cannot enqueue any more runnables")
                }

                // drainQueue runs only after the runnable is queued, so it can pick up this
                // runnable along with any queued earlier.
                receiver.drainQueue()
            }
            6 -> {
                val listener = target as z0.q_2
                val result = argument as m1.e_2
                // listener.a is read while holding listener.d, and result.a is called after the
                // lock is released, so the callback never runs under that lock.
                val data = synchronized(listener.d) {
                    listener.a
                }
                result.a(data)
            }

            7 -> {
                val exoPlayerImpl = target as h0_2
                val update = argument as k0_2

                // B is reduced by update.c before any check, and the playback info is processed
                // only when B reaches 0. For example, B = 2 and c = 2 gives 0 and the update is
                // applied; with B = 3 it stays 1, and only C, D and E may change.
                exoPlayerImpl.B -= update.c
                val pendingOperationAcks = exoPlayerImpl.B
                // This value reaches x unchanged unless a discontinuity is detected below.
                var positionDiscontinuity = -9223372036854775807L
                // D stays true across updates until a processed update clears it below, so a flag
                // set by an earlier partial update is kept until B reaches 0.
                if (update.d) {
                    exoPlayerImpl.C = update.e
                    exoPlayerImpl.D = true
                }
                if (update.f) {
                    exoPlayerImpl.E = update.g
                }
                if (pendingOperationAcks == 0) {
                    val playbackInfo = update.h as e1_2
                    val timeline = playbackInfo.a
                    // When V's timeline had content and the new one is empty, W and X are reset to
                    // -1 and 0.
                    if (!exoPlayerImpl.V.a.isEmpty() && timeline.isEmpty()) {
                        exoPlayerImpl.W = -1
                        exoPlayerImpl.X = 0L
                    }
                    if (!timeline.isEmpty()) {
                        // Each child timeline is stored in the f0_2 at the same index of n.
                        // checkArgument throws IllegalArgumentException before any entry is
                        // written if the two counts differ.
                        val timelines = Arrays.asList(*(timeline as j1_2).timelines)
                        com.bumptech.glide.util.Preconditions.checkArgument(timelines.size == exoPlayerImpl.n.size)
                        for (i in timelines.indices) {
                            (exoPlayerImpl.n[i] as f0_2).b =
                                timelines[i] as a1_2
                        }
                    }
                    var positionDiscontinuityNeedsAck = false
                    if (exoPlayerImpl.D) {
                        // A discontinuity is reported when the period id b or the position d
                        // differs from V's. For example, the same period with d = 5000 against r =
                        // 3000 counts.
                        positionDiscontinuityNeedsAck = !playbackInfo.b.equals(exoPlayerImpl.V.b) || playbackInfo.d != exoPlayerImpl.V.r
                        if (positionDiscontinuityNeedsAck) {
                            // For an ad or an empty timeline the raw position d is used. Otherwise
                            // getPeriodByUid fills the shared period m and its e is added, e.g. e
                            // = 2000 and d = 500 gives 2500.
                            positionDiscontinuity =
                                if (timeline.isEmpty() || playbackInfo.b.isAd()) {
                                    playbackInfo.d
                                } else {
                                    val periodId = playbackInfo.b
                                    val period: y0_2 =
                                        exoPlayerImpl.m
                                    timeline.getPeriodByUid(periodId.periodUid, period)
                                    period.e + playbackInfo.d
                                }
                        }
                    }
                    // This is the only place D is cleared, and it is reached only once B has
                    // reached 0.
                    exoPlayerImpl.D = false
                    // x gets the new playbackInfo together with E, C and the discontinuity values
                    // computed above.
                    exoPlayerImpl.x(
                        playbackInfo,
                        1,
                        exoPlayerImpl.E,
                        positionDiscontinuityNeedsAck,
                        exoPlayerImpl.C,
                        positionDiscontinuity,
                    )
                }
            }
            8 -> {
                val message = argument as h1_2

                // Only ExoPlaybackException is caught, logged and rethrown wrapped in
                // RuntimeException; other exceptions from handleMessage propagate unchanged.
                try {
                    // Take the message's lock once before delivering it
                    synchronized(message) {}
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        // markAsProcessed(true) runs whether handleMessage returns or throws.
                        message.markAsProcessed(true)
                    }
                } catch (e: ExoPlaybackException) {
                    androidx.media3.common.util.Log.e(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        e,
                    )
                    throw RuntimeException(e)
                }
            }
            9 -> {
                val this_ = target as z5.b_2
                val errorMessage = argument as String?
                val analyticsListener = this_.d as d0_2
                // One event time is built and handed both to sendEvent and to the p_2 for event
                // 1012, so the event and its payload refer to the same object.
                val eventTime = analyticsListener.b.q as v_2
                val eventTimeS = eventTime.generateReadingMediaPeriodEventTime()
                eventTime.sendEvent(eventTimeS, 1012, p_2(eventTimeS,errorMessage, 0))
            }
            10 -> {
                val reference = target as f1.g_2
                val format = argument as Format?
                val manager = reference.manager
                // manager.playbackLooper must be non-null whenever prepareCallsCount is non-zero
                // and isReleased is false, or !! throws NullPointerException.
                if (manager.prepareCallsCount != 0 && !reference.isReleased) {
                    val looper = manager.playbackLooper!!
                    // The acquired session is stored on the reference before the reference is
                    // added to preacquiredSessionReferences. If prepareCallsCount is 0 or the
                    // reference is released, neither step happens and session keeps its previous
                    // value.
                    reference.session = manager.acquireSession(looper, reference.eventDispatcher, format, false)
                    manager.preacquiredSessionReferences.add(reference)
                }
            }
            11 ->  {
                val this_ = target as j1.ProgressiveMediaPeriod
                val mediaSource = argument as SeekMap

                // seekMap is the given source only when icyHeaders is null.
                this_.seekMap = if (this_.icyHeaders == null){ mediaSource }else{ SeekMap.Unseekable(-9223372036854775807L) }
                // seekMap is wrapped only when the new source reports -9223372036854775807 and the
                // previous durationUs did not.
                if (mediaSource.getDurationUs() == -9223372036854775807L && this_.durationUs != -9223372036854775807L) {
                    this_.seekMap = j1.PeriodDurationSeekMap(this_, this_.seekMap)
                }
                // durationUs is read back from the final seekMap, so a wrapped map or an
                // Unseekable map decides it.
                this_.durationUs = this_.seekMap.getDurationUs()
                // isLive is true only when isLengthKnown is false and the duration is
                // -9223372036854775807; dataType becomes 7 then, otherwise 1.
                this_.isLive = !this_.isLengthKnown && mediaSource.getDurationUs() == -9223372036854775807L
                val playbackState = if (this_.isLive) { 7 } else { 1 }
                this_.dataType = playbackState
                val durationUs = this_.durationUs
                // seekable comes from the given map, not from this_.seekMap, so it can differ from
                // the map actually stored.
                val seekable = mediaSource.isSeekable()
                val isDynamic = this_.isLive

                this_.listener.onSourceInfoRefreshed(durationUs, seekable, isDynamic)
                // maybeFinishPrepare is attempted only while prepared is false, and only after the
                // listener has been told.
                if (!this_.prepared) {
                    this_.maybeFinishPrepare()
                }
            }

            13 -> (target as n1.a0_2).b()
            14 -> {
                val mediaPeriod = argument as n1.a0_2
                com.bumptech.glide.util.Preconditions.checkNotNull(null)
                mediaPeriod.c()
            }
            15 -> {
                val this_ = target as n1.y_2
                val exception = argument as Exception?

                val handler = (this_.b as d0_2).b
                // Kind 15 sends event 1030 carrying the exception, which may be null.
                val eventTime = (handler.q as v_2).generateReadingMediaPeriodEventTime()
                (handler.q as v_2).sendEvent(eventTime, 1030, s_2(eventTime, exception, 0))
            }
            16 -> {
                val this_ = target as n1.y_2
                val error = argument as VideoSize?
                val analyticsListener = this_.b as d0_2
                val physicalEventTime = analyticsListener.b

                val eventTimeo = androidx.core.app.j_2(error, 8)
                physicalEventTime.k.o(25, eventTimeo)
            }
            17 -> {
                val this_ = target as n1.y_2
                val errorMessage = argument as String?
                val analyticsListener = this_.b as d0_2
                val eventTime = analyticsListener.b.q as v_2
                val eventTimeS = eventTime.generateReadingMediaPeriodEventTime()
                // Works like kind 9, but with event 1019 and 1 as the last p_2 argument.
                eventTime.sendEvent(eventTimeS, 1019, p_2(eventTimeS,errorMessage, 1))
            }
            18 -> {
                val context = argument as Context?
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    // On API 28 and above the main-looper handler is built with createAsync, whose
                    // messages are asynchronous. Older versions use a plain Handler.
                    androidx.core.os.HandlerCompat.createAsync(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // nextInt is 0 to 999, so d_2 runs 5000 to 5999 ms later; for example, 437 gives
                // 5437 ms.
                val nextInt = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(
                    androidx.profileinstaller.d_2(context, 0),
                    (nextInt + 5000).toLong(),
                )
            }
            // Kinds 19 to 28 and the else branch only cast their inputs and forward them to a
            // static method of the target's class, so their behaviour lives there.
            19 -> {
                com.applovin.exoplayer2.b.g_2.a.b(target as com.applovin.exoplayer2.b.g_2.a, argument as String?)
            }

            20 -> {
                com.applovin.exoplayer2.l.w_2.a(
                    target as com.applovin.exoplayer2.l.w_2,
                    argument as com.applovin.exoplayer2.l.w_2.b_2?
                )
            }

            21 -> {
                com.applovin.exoplayer2.m.n_2.a.j(
                    target as com.applovin.exoplayer2.m.n_2.a,
                    argument as com.applovin.exoplayer2.m.o_2?
                )
            }

            22 -> {
                com.applovin.exoplayer2.m.n_2.a.d(target as com.applovin.exoplayer2.m.n_2.a, argument as Exception?)
            }

            23 -> {
                com.applovin.exoplayer2.m.n_2.a.b(target as com.applovin.exoplayer2.m.n_2.a, argument as String?)
            }

            24 -> {
                com.applovin.impl.adview.activity.b.a.a(
                    target as com.applovin.impl.adview.activity.b.a,
                    argument as String?
                )
            }

            25 -> {
                com.applovin.impl.adview.activity.b.e_2.o(
                    target as com.applovin.impl.adview.activity.b.e_2,
                    argument as String?
                )
            }

            26 -> {
                com.applovin.impl.adview.activity.b.f_2.u(
                    target as com.applovin.impl.adview.activity.b.f_2,
                    argument as String?
                )
            }

            27 -> {
                com.applovin.impl.adview.b_2.n(target as com.applovin.impl.adview.b_2, argument as AppLovinAd?)
            }

            28 -> {
                com.applovin.impl.adview.b_2.s(target as com.applovin.impl.adview.b_2, argument as WebView?)
            }

            else -> com.applovin.impl.adview.b_2.l(target as com.applovin.impl.adview.b_2, argument as MotionEvent?)
        }
    }
}
