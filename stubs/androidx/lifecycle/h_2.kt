// Stand-in for a renamed lifecycle DispatchQueue (library internal): drainQueue() runs the queued
// runnables.
package androidx.lifecycle

import java.util.ArrayDeque
import java.util.Queue

open class h_2 {
    @JvmField
    val queue: Queue<Runnable> = ArrayDeque()

    open fun drainQueue() {
        while (true) {
            (queue.poll() ?: return).run()
        }
    }
}
