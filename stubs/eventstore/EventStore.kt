// Stand-ins for renamed datatransport event-store types (library internals).
package eventstore

interface StoreFunction<T, R> {
    fun apply(input: T): R
}

interface EventStore {
    fun query(query: Any): Iterable<*>
}

data class MetadataEntry(val key: String?, val value: String?)
