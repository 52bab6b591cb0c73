// Stand-ins for renamed media3 Log / lock holder (library internals).
package z0

import android.util.Log

object m_2 {
    @JvmStatic
    fun d(tag: String, message: String, error: Throwable) {
        Log.e(tag, message, error)
    }
}

class q_2 {
    @JvmField
    val d: Any = Any()

    @JvmField
    var a: Any? = null
}
