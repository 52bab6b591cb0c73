// Stand-in for a renamed media3 TraceUtil (library internal): platform trace sections.
package k4

import android.os.Trace

object TraceUtil {
    @JvmStatic
    fun beginSection(name: String) = Trace.beginSection(name)

    @JvmStatic
    fun endSection() = Trace.endSection()
}
