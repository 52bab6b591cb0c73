// Stand-in for a renamed datatransport SynchronizationGuard.CriticalSection (library internal).
package guard

interface CriticalTask<T> {
    fun execute(): T
}
