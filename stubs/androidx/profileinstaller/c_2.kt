// Stand-in for a renamed profileinstaller diagnostics/result callback (library internal).
package androidx.profileinstaller

interface c_2 {
    fun g(code: Int, data: Any?)
}
