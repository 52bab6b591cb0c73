// Stand-in for a renamed fragment transition-info holder (library internal): a() marks it done.
package androidx.fragment.app

open class h_2 {
    @JvmField
    var completed: Boolean = false

    open fun a() {
        completed = true
    }
}
