// Stand-ins for renamed media3 media-period / component types (library internals).
package n1

interface Disposable {
    fun onPause()
    fun onResume()
    fun onStart()
}

open class a0_2 {
    open fun b() {}
    open fun c() {}
}

class y_2(@JvmField val b: Any)
