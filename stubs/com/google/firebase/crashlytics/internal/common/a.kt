// Stand-in for a renamed Crashlytics report-with-session-id holder (service, not rebuilt).
package com.google.firebase.crashlytics.internal.common

import java.io.File

class a(@JvmField val b: String, @JvmField val c: File)
