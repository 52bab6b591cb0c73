// Stand-in for a renamed Firebase Sessions event (service, not rebuilt).
package com.google.firebase.sessions

class v_2(@JvmField val sessionId: String)
