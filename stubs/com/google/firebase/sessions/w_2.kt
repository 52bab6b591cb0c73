// Stand-in for a renamed Firebase Sessions event encoder (service, not rebuilt): b.x(event) gives
// the event as JSON.
package com.google.firebase.sessions

import org.json.JSONObject

class w_2 {
    fun x(event: v_2): String = JSONObject().put("session_id", event.sessionId).toString()

    companion object {
        @JvmField
        val b = w_2()
    }
}
