// Stand-in for a renamed result callback (library internal).
package m1

fun interface e_2 {
    fun a(data: Any?)
}
