// Stand-in for a renamed fragment transition-info holder (library internal): a() marks it done (nothing asks).
package androidx.fragment.app

open class h_2 {
    open fun a() {}
}
