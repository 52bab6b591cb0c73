/*
 * Connects the platform's in-call service to the app's call screen. Each added call gets the
 * shared callCallback registered, CallActivity is started, and the call is stored as current in
 * CallTracker. On removal, the callback is detached.
 */
package com.zallenia.color.call.wallpaper.cool.callManagers

import ac.CallCallback
import ac.CallTracker
import android.content.Intent
import android.telecom.Call
import android.telecom.InCallService
import com.zallenia.color.call.wallpaper.cool.ui.callScreen.CallActivity

class CallService : InCallService() {
    val callCallback = CallCallback()
    override fun onCallAdded(call: Call) {
        super.onCallAdded(call)
        call.registerCallback(callCallback)
        val intent = Intent(this, CallActivity::class.java)
        // A Service is not an Activity context, so startActivity from it needs the new-task flag.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        CallTracker.setCurrentCall(call)
    }

    override fun onCallRemoved(call: Call) {
        super.onCallRemoved(call)
        call.unregisterCallback(callCallback)
        // Another call that is still live (held or waiting) becomes the one the screen acts on.
        if (CallTracker.currentCall === call) CallTracker.setCurrentCall(calls.lastOrNull())
    }
}
