/*
 * Routes callbacks from many unrelated libraries through one class, so that a single pair of
 * values serves whichever listener interface the object is registered as. The stored kind code
 * chooses the branch in the methods that switch on it, and the other methods ignore it. Every
 * method casts target to the type its branch expects, so target and kind have to be paired
 * correctly when the object is built; a mismatch fails with ClassCastException only when the
 * callback fires. The object holds no state of its own beyond these two values, and any mutation
 * lands on target or on the callback argument.
 */
package app.callbacks

import android.database.Cursor
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import codec.CodecInfo
import codec.CodecUtil
import codec.ScoreProvider
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.u_2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import com.zallenia.color.call.wallpaper.cool.ads.AdsHelper
import com.zallenia.color.call.wallpaper.cool.ui.customizePreview.CustomizePreviewFragment
import com.zallenia.color.call.wallpaper.cool.ui.splash.MainActivity
import com.zallenia.color.call.wallpaper.cool.ui.themePreview.ThemeListFragment
import config.ConfigCache
import crashreport.NativeComponent
import crashreport.NativeComponentHolder
import crashreport.RolloutsSubscriber
import download.DownloadRequest
import download.DownloadTask
import drm.DrmEventDispatcher
import encoding.PayloadTransformer
import eventstore.EventStore
import eventstore.MetadataEntry
import eventstore.StoreFunction
import extractor.SeekTimestampConverter
import extractor.StreamInfo
import guard.CriticalTask
import inject.DeferredHandler
import inject.Provider
import network.ProgressListener
import playerutil.Consumer
import playerutil.ListenerEvent
import androidx.media3.common.util.Util
import rollouts.SubscriberNotifier
import text.CueGroup
import transport.EventContext
import video.VideoSize
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor

/**
 * target is the object a callback acts on and kind is the branch code; both are fixed at
 * construction, so one instance always takes the same path within a method.
 */
class CallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : CriticalTask<Any?>, StoreFunction<Any?, Any?>, ListenerEvent<Any?>, Consumer<Any?>, SeekTimestampConverter,
    ScoreProvider<Any?>, ProgressListener, DeferredHandler<Any?>, Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>, PayloadTransformer<Any?, Any?>, ActivityResultCallback<ActivityResult>, OnPaidEventListener {

    /**
     * Kind 21 reports as a Boolean whether the report was enqueued, kind 22 only releases a
     * waiting thread, and any other kind turns a response Bundle into a token string or throws.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            21 -> {
                val enqueued: Boolean
                if (task.isSuccessful) {
                    val report = task.result as CrashlyticsReportWithSessionId
                    val logger = retrofit2.a.g
                    logger.t("Crashlytics report successfully enqueued to DataTransport: " + report.sessionId)
                    val reportFile = report.reportFile
                    // A failed delete is only logged; the result stays true because the enqueue
                    // itself succeeded.
                    if (reportFile.delete()) {
                        logger.t("Deleted report file: " + reportFile.path)
                    } else {
                        logger.z("Crashlytics could not delete report file: " + reportFile.path, null)
                    }
                    enqueued = true
                } else {
                    Log.w(
                        "FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                        task.exception
                    )
                    enqueued = false
                }
                return enqueued
            }
            22 -> {
                val latch = target as CountDownLatch
                latch.countDown()
                return null
            }
            else -> {
                // getResult with IOException rethrows an IOException failure as is; a successful
                // but null Bundle is treated like an unavailable service.
                val result = task.getResult(IOException::class.java) as Bundle?
                    ?: throw IOException("SERVICE_NOT_AVAILABLE")
                // Keys are tried in order: registration_id, then unregistered, then error. For
                // example, error "RST" gives INSTANCE_ID_RESET, error "TIMEOUT" is thrown as its
                // own message, and a Bundle with none of the three is logged with a stack trace
                // and then fails as SERVICE_NOT_AVAILABLE.
                var token = result.getString("registration_id")
                if (token == null) {
                    token = result.getString("unregistered")
                    if (token == null) {
                        val error = result.getString("error")
                        if ("RST" == error) {
                            throw IOException("INSTANCE_ID_RESET")
                        }
                        if (error != null) {
                            throw IOException(error)
                        }
                        Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                return token
            }
        }
    }

    override fun then(result: Any?): Task<Any?> {
        // The previous result is ignored, and the returned task is already complete with target,
        // whatever kind is.
        return Tasks.forResult(target)
    }

    override fun onProgress(totalBytes: Long, bytesRead: Long) {
        val listener = (target as DownloadRequest).listener
        if (listener != null) {
            // -1 marks an unknown total size
            val percent = if (totalBytes != -1L && totalBytes != 0L) bytesRead * 100.0f / totalBytes else -1.0f
            val downloadTask = listener as DownloadTask
            downloadTask.progress.bytesDownloaded = bytesRead
            downloadTask.progress.percent = percent
            // The handler is only told when the total changes, so repeated progress calls with the
            // same total post no message.
            if (totalBytes != downloadTask.totalBytes) {
                downloadTask.totalBytes = totalBytes
                val handler = downloadTask.handler
                if (handler != null) {
                    // The total size is split into its high and low 32 bits
                    handler.obtainMessage(10, (totalBytes shr 32).toInt(), totalBytes.toInt(), downloadTask)
                        .sendToTarget()
                }
            }
        }
    }

    override fun accept(listener: Any?) {
        // The stored exception is handed unchanged to each dispatcher this consumer is applied to.
        val error = target as Exception
        (listener as DrmEventDispatcher).onSessionError(error)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): Any? {
        when (kind) {
            // Rows are grouped by event id in column 0, and columns 1 and 2 form each entry; the
            // set for an id is created on its first row. The filled map in target is the real
            // result, so null is returned.
            3 -> {
                val metadataByEventId = target as MutableMap<Long, MutableSet<MetadataEntry>>
                val cursor = input as Cursor
                while (cursor.moveToNext()) {
                    val eventId = cursor.getLong(0)
                    var entries = metadataByEventId[eventId]
                    if (entries == null) {
                        entries = HashSet()
                        metadataByEventId[eventId] = entries
                    }
                    entries.add(MetadataEntry(cursor.getString(1), cursor.getString(2)))
                }
                return null
            }
            else -> {
                // The event is encoded to JSON, logged at debug level, and returned as UTF-8
                // bytes.
                val sessionEvent = input as SessionEvent
                val json = SessionEvents.SESSION_EVENT_ENCODER.encode(sessionEvent)
                Log.d("EventGDTLogger", "Session Event: $json")
                return json.toByteArray(Charsets.UTF_8)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun handle(provider: Provider<Any?>) {
        when (kind) {
            19 -> {
                val holder = target as NativeComponentHolder
                // Level 3 is Log.DEBUG, so the message is only built when debug logging is enabled
                // for this tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
                }
                // The component is stored only once the deferred provider resolves; until then the
                // holder keeps whatever it held before.
                val component = provider.get() as NativeComponent
                holder.component.set(component)
            }
            else -> {
                val subscriber = target as RolloutsSubscriber
                val manager = (provider.get() as RemoteConfigComponent).get("firebase").rolloutsStateSubscriptionsHandler
                (manager.subscribers as MutableSet<Any?>).add(subscriber)
                val task = (manager.activatedConfigs as ConfigCache).get()
                task.addOnSuccessListener(manager.executor as Executor, SubscriberNotifier(manager, task, subscriber))
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
                }
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            27 -> {
                val fragment = target as CustomizePreviewFragment
                // The permission state is cached whatever the result, but the dialog and follow-up
                // only run when the fragment asked for it and the permission is now granted.
                val canWrite = Settings.System.canWrite(fragment.context)
                fragment.canWriteSettings = canWrite
                if (fragment.isRequestingPermission && canWrite) {
                    val dialog = fragment.permissionDialog
                    if (dialog != null && dialog.isShowing) {
                        fragment.permissionDialog?.dismiss()
                    }
                    val activity = fragment.activity
                    // With no attached activity the follow-up is skipped, although
                    // canWriteSettings was still updated.
                    if (activity != null) {
                        fragment.onWritePermissionGranted(activity)
                    }
                }
            }
            else -> {
                val fragment = target as ThemeListFragment
                val activity = fragment.activity
                // With no activity nothing is updated at all, unlike kind 27.
                if (activity != null) {
                    val canWrite = Settings.System.canWrite(activity)
                    fragment.canWriteSettings = canWrite
                    if (canWrite && fragment.isRequestingPermission) {
                        val dialog = fragment.permissionDialog
                        if (dialog != null && dialog.isShowing) {
                            fragment.binding?.systemSettingSwitch?.isChecked = fragment.canWriteSettings
                            // The switch is shown as granted and then locked.
                            fragment.binding?.systemSettingSwitch?.isEnabled = false
                            fragment.permissionDialog?.dismiss()
                            // Debug text only; it is not written anywhere.
                            val dialogMessage = "onResume isCheckPermissionSystemSetting ${fragment.canWriteSettings} "
                        }
                        // This runs whenever the permission was requested and granted, whether or
                        // not the dialog was showing.
                        fragment.onWritePermissionGranted(459)
                    }
                    // Debug text only; it is not written anywhere.
                    val statusMessage = "isCheckPermissionSystemSetting 163 ${fragment.canWriteSettings} "
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun execute(): Any? {
        val rescheduler = target as EventRescheduler
        val eventStore = rescheduler.eventStore as EventStore
        // Schedules every stored event context again
        for (context in eventStore.query(com.applovin.exoplayer2.m.p_2(5)) as Iterable<EventContext>) {
            (rescheduler.scheduler as EventScheduler).schedule(context, 1, false)
        }
        return null
    }

    /**
     * Scores 1 only when the codec's MIME type equals the format's sample MIME type or its
     * alternative, and the codec also supports the format; otherwise 0. For example, a codec
     * matching video/avc but not supporting the format still scores 0.
     */
    override fun getScore(item: Any?): Int {
        val format = target as Format
        val codecInfo = item as CodecInfo
        val sampleMimeType = format.sampleMimeType
        val mimeType = codecInfo.mimeType
        return if ((mimeType == sampleMimeType || mimeType == CodecUtil.alternativeMimeType(format)) &&
            codecInfo.isFormatSupported(format, false)
        ) 1 else 0
    }

    override fun invoke(listener: Any?) {
        // Kinds 4 to 8 map to specific listener callbacks, and any other kind is treated as a
        // video size change.
        when (kind) {
            4 -> {
                val mediaMetadata = target as MediaMetadata
                (listener as Player.Listener).onMediaMetadataChanged(mediaMetadata)
            }
            5 -> {
                val player = target as u_2
                (listener as Player.Listener).onMediaMetadataChanged(player.b.mediaMetadata)
            }
            6 -> {
                val metadata = target as Metadata
                (listener as Player.Listener).onMetadata(metadata)
            }
            7 -> {
                val deviceInfo = target as DeviceInfo
                (listener as Player.Listener).onDeviceInfoChanged(deviceInfo)
            }
            8 -> {
                val cues = target as CueGroup
                (listener as Player.Listener).onCues(cues)
            }
            else -> {
                val videoSize = target as VideoSize
                (listener as Player.Listener).onVideoSizeChanged(videoSize)
            }
        }
    }

    override fun onPaidEvent(value: AdValue) {
        val activity = target as MainActivity
        val appOpenAd = activity.appOpenAd
        // With no loaded ad or no response info, a null adapter info is passed on and the revenue
        // is still sent.
        val responseInfo = appOpenAd?.responseInfo
        val adapterResponseInfo = responseInfo?.loadedAdapterResponseInfo
        AdsHelper.sendAdmobRevenue(activity, value, adapterResponseInfo)
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        val streamInfo = target as StreamInfo
        // Microseconds become a sample index, clamped to 0 through totalSamples - 1. For example,
        // 500000 us at 44100 Hz gives 22050, and a negative time gives 0.
        return Util.constrainValue(timeUs * streamInfo.sampleRate / 1000000L, 0L, streamInfo.totalSamples - 1L)
    }
}
