// Stand-in for the obfuscated Firebase Analytics accessor the tree calls (= Firebase.analytics).
package analytics

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

object AnalyticsProvider {
    @JvmStatic
    fun get(): FirebaseAnalytics = Firebase.analytics
}
