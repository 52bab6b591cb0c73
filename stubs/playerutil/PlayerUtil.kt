// Stand-ins for renamed ExoPlayer util types (library internals).
package playerutil

interface Consumer<T> {
    fun accept(value: T)
}

interface ListenerEvent<T> {
    fun invoke(listener: T)
}
