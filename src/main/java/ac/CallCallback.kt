package ac

import android.telecom.Call

/** Registered by CallService on every added call: hands each state change to CallTracker. */
class CallCallback : Call.Callback() {
    override fun onStateChanged(call: Call, state: Int) {
        CallTracker.update(call)
    }
}
