package com.zallenia.color.call.wallpaper.cool.ui.callScreen

import ac.CallTracker
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.binding.CallActivityBinding
import app.media.listener.CompletionDispatcher
import app.media.listener.PreparedDispatcher
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.TaskDispatcher
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.callManagers.GsmCall
import com.zallenia.color.call.wallpaper.cool.models.SavedListModel
import com.zallenia.color.call.wallpaper.cool.ui.applied.WallpaperLoadListener
import com.zallenia.color.call.wallpaper.cool.utils.AppUtils
import com.zallenia.color.call.wallpaper.cool.utils.WallpaperCacheUtils
import kotlinx.coroutines.launch

/**
 * The themed call screen, opened by CallService (a call was added) and IncomingCallReceiver (the
 * phone rings): the applied design, the caller's number and the call state, answer and end
 * buttons, and while ringing the flash blinks and the phone vibrates when the settings ask for it.
 */
class CallActivity : AppCompatActivity() {

    lateinit var binding: CallActivityBinding

    /** The running flash blinker; FlashCountDownTimer clears it when its time is up. */
    @JvmField
    var countDownTimer: FlashCountDownTimer? = null

    private var vibrating = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CallActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AppUtils.getAppliedDesign(this)?.let { showDesign(it) }
        binding.callerNumber.text = CallTracker.currentCall?.details?.handle?.schemeSpecificPart
            ?: getString(R.string.unknown_caller)
        binding.answerButton.setOnClickListener(CallButtonListener(this, 1))
        binding.endCallButton.setOnClickListener(CallButtonListener(this, 0))

        // The receiver opens this screen on ringing without a call object; it shows as ringing.
        if (CallTracker.currentCall == null) updateCallStatus(GsmCall.Status.RINGING)
        lifecycleScope.launch {
            CallTracker.status.collect { updateCallStatus(it) }
        }
    }

    override fun onDestroy() {
        stopAlerts()
        super.onDestroy()
    }

    private fun showDesign(design: SavedListModel) {
        design.imagePath?.takeIf { it.isNotEmpty() }?.let { path ->
            val source = WallpaperCacheUtils.getCachedImagePath(this, path) ?: path
            binding.loader.visibility = View.VISIBLE
            if (path.endsWith(".mp4") || path.endsWith(".mkv") || path.endsWith(".avi") || path.endsWith(".mov")) {
                binding.backgroundImage.visibility = View.GONE
                binding.videoView.visibility = View.VISIBLE
                binding.videoView.setOnPreparedListener(PreparedDispatcher(this, 1))
                binding.videoView.setOnCompletionListener(CompletionDispatcher(this, 1))
                binding.videoView.setVideoPath(source)
                binding.videoView.start()
            } else {
                Glide.with(this).load(source).listener(WallpaperLoadListener(this, 2)).into(binding.backgroundImage)
            }
        }
        design.accept?.takeIf { it.isNotEmpty() }?.let { Glide.with(this).load(it).into(binding.answerButton) }
        design.reject?.takeIf { it.isNotEmpty() }?.let { Glide.with(this).load(it).into(binding.endCallButton) }
        design.avatar?.takeIf { it.isNotEmpty() }?.let { Glide.with(this).load(it).into(binding.avatarImageView) }
    }

    private fun updateCallStatus(status: GsmCall.Status) {
        when (CallStatusSwitchMap.STATUS_SWITCH_MAP[status.ordinal]) {
            1 -> {
                binding.callStatus.setText(R.string.call_active)
                binding.answerButton.visibility = View.GONE
                stopAlerts()
            }
            2 -> {
                binding.callStatus.setText(R.string.call_connecting)
                binding.answerButton.visibility = View.GONE
            }
            3 -> {
                binding.callStatus.setText(R.string.call_dialing)
                binding.answerButton.visibility = View.GONE
            }
            4 -> {
                binding.callStatus.setText(R.string.call_incoming)
                binding.answerButton.visibility = View.VISIBLE
                binding.endCallButton.visibility = View.VISIBLE
                flashSetting()
                vibrateSetting()
            }
            5 -> {
                binding.callStatus.setText(R.string.call_ended)
                binding.answerButton.visibility = View.GONE
                binding.endCallButton.visibility = View.GONE
                stopAlerts()
                // Closes the screen a moment after the call has ended.
                binding.root.postDelayed(TaskDispatcher(this, 17), CLOSE_DELAY_MS)
            }
            // UNKNOWN: no call held (any more); the screen stays as it is.
            else -> {}
        }
    }

    /** Blinks the flash while ringing when the flash switch is on and the device has a flash. */
    private fun flashSetting() {
        if (countDownTimer == null && AppUtils.getPrefBoolean(this, "IS_FLASH_ACTIVE") &&
            packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
        ) {
            countDownTimer = FlashCountDownTimer(FLASH_TICK_MS, this, ALERT_MS).also { it.start() }
        }
    }

    /** Vibrates while ringing (for at most ALERT_MS) when the vibrate switch is on. */
    @Suppress("DEPRECATION")
    private fun vibrateSetting() {
        if (vibrating || !AppUtils.getPrefBoolean(this, "IS_VIBRATE_ACTIVE")) return
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator? ?: return
        val timings = LongArray(1 + 2 * (ALERT_MS / (2 * VIBRATE_MS)).toInt()) { if (it == 0) 0L else VIBRATE_MS }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createWaveform(timings, -1))
        } else {
            vibrator.vibrate(timings, -1)
        }
        vibrating = true
    }

    private fun stopAlerts() {
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
            setTorch(false)
        }
        if (vibrating) {
            (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?)?.cancel()
            vibrating = false
        }
    }

    /** Called by FlashCountDownTimer when its time is up: the torch ends off. */
    fun onFlashFinished() {
        setTorch(false)
    }

    /** Turns the torch of the first camera with a flash on or off; without one nothing happens. */
    fun setTorch(on: Boolean) {
        runCatching {
            val cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
            val cameraId = cameraManager.cameraIdList.firstOrNull {
                cameraManager.getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
            } ?: return
            cameraManager.setTorchMode(cameraId, on)
        }
    }

    companion object {
        const val FLASH_TICK_MS = 500L
        const val VIBRATE_MS = 800L
        // How long the ringing alerts (flash, vibration) last at most.
        const val ALERT_MS = 30_000L
        const val CLOSE_DELAY_MS = 1_500L
    }
}
