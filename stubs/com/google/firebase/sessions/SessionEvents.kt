// Stand-in for the Firebase Sessions event encoder (service, not rebuilt):
// SESSION_EVENT_ENCODER.encode(event) gives the event as JSON.
package com.google.firebase.sessions

import org.json.JSONObject

class SessionEvents {
    fun encode(event: SessionEvent): String = JSONObject().put("session_id", event.sessionId).toString()

    companion object {
        @JvmField
        val SESSION_EVENT_ENCODER = SessionEvents()
    }
}
