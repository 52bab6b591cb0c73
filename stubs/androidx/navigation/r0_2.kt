// Stand-in for a renamed NavigatorProvider name cache (library internal, private in the library).
package androidx.navigation

class r0_2 {
    companion object {
        @JvmField
        val b: MutableMap<Class<*>, String> = HashMap()
    }
}
