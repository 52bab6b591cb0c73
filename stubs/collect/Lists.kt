// Stand-in for the renamed list factory the subscription screen calls (Guava's ImmutableList.of).
package collect

import com.google.common.collect.ImmutableList

object Lists {
    @JvmStatic
    fun <T : Any> of(element: T): List<T> = ImmutableList.of(element)
}
