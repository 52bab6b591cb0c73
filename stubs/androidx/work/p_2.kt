// Stand-in for a renamed Crashlytics CurrentTimeProvider (library internal) under an androidx name.
package androidx.work

fun interface p_2 {
    fun a(): Long
}
