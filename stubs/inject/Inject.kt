// Stand-ins for renamed Firebase Deferred/Provider types (library internals).
package inject

interface Provider<T> {
    fun get(): T
}

interface DeferredHandler<T> {
    fun handle(provider: Provider<T>)
}
