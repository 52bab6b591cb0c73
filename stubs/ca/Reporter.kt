// Stand-in for a renamed Crashlytics analytics event logger (library internal).
package ca

import android.os.Bundle

interface Reporter {
    fun logCrashlyticsEvent(bundle: Bundle)
}
