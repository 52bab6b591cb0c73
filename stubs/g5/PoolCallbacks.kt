// Stand-ins for renamed pool factory / diagnostics callbacks (library internals).
package g5

interface Listener {
    fun createPool(): Any

    fun recycle(t: Any?)
}

interface Callback2 {
    fun e()
}
