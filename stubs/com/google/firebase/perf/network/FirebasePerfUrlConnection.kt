// Stand-in for Firebase Performance URL instrumentation (service, not rebuilt): the connection is
// handed back as it is.
package com.google.firebase.perf.network

object FirebasePerfUrlConnection {
    @JvmStatic
    fun instrument(connection: Any): Any = connection
}
