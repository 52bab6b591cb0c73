// Stand-in for the Firebase Sessions event (service, not rebuilt).
package com.google.firebase.sessions

class SessionEvent(@JvmField val sessionId: String)
