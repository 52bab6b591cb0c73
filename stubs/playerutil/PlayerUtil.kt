// Stand-ins for renamed ExoPlayer util types (library internals).
package playerutil

interface Consumer<T> {
    fun accept(value: T)
}

interface ListenerEvent<T> {
    fun invoke(listener: T)
}

object PlayerUtil {
    @JvmStatic
    fun constrain(value: Long, min: Long, max: Long): Long = maxOf(min, minOf(value, max))
}
