// Stand-in for a renamed ExoPlayer TraceUtil (library internal) under a kotlinx name.
package kotlinx.coroutines

import android.os.Trace

object b0_2 {
    @JvmStatic
    fun b(name: String) = Trace.beginSection(name)

    @JvmStatic
    fun i() = Trace.endSection()
}
