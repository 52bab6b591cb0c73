package ac

import android.telecom.Call
import com.zallenia.color.call.wallpaper.cool.callManagers.GsmCall
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The call the in-call service is handling (CallService sets it, the call screen's buttons act on
 * it) and its state as the call screen shows it.
 */
object CallTracker {
    private var call: Call? = null

    val currentCall: Call? get() = call

    /** UNKNOWN while no call is held. */
    val status = MutableStateFlow(GsmCall.Status.UNKNOWN)

    fun setCurrentCall(call: Call?) {
        this.call = call
        update(call)
    }

    /** Publishes the state of [call] when it is the held one. */
    fun update(call: Call?) {
        if (call === this.call) status.value = statusOf(call)
    }

    @Suppress("DEPRECATION")
    private fun statusOf(call: Call?): GsmCall.Status = when (call?.state) {
        Call.STATE_NEW, Call.STATE_CONNECTING, Call.STATE_SELECT_PHONE_ACCOUNT -> GsmCall.Status.CONNECTING
        Call.STATE_DIALING -> GsmCall.Status.DIALING
        Call.STATE_RINGING -> GsmCall.Status.RINGING
        Call.STATE_ACTIVE -> GsmCall.Status.ACTIVE
        Call.STATE_DISCONNECTING, Call.STATE_DISCONNECTED -> GsmCall.Status.DISCONNECTED
        else -> GsmCall.Status.UNKNOWN
    }
}
