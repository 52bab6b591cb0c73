// Stand-in for a renamed lock holder (library internal).
package z0

class q_2 {
    @JvmField
    val d: Any = Any()

    @JvmField
    var a: Any? = null
}
