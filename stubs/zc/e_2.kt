// Stand-in for the obfuscated single-element list factory the billing code calls.
package zc

import java.util.Collections

object e_2 {
    @JvmStatic
    fun <T> v(element: T): List<T> = Collections.singletonList(element)
}
