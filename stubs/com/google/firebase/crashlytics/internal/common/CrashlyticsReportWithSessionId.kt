// Stand-in for Crashlytics' CrashlyticsReportWithSessionId (service, not rebuilt).
package com.google.firebase.crashlytics.internal.common

import java.io.File

class CrashlyticsReportWithSessionId(@JvmField val sessionId: String, @JvmField val reportFile: File)
