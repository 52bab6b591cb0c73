// Stand-in for a renamed lifecycle DispatchQueue (library internal): a() runs the queued runnables.
package androidx.lifecycle

import java.util.ArrayDeque
import java.util.Queue

open class h_2 {
    @JvmField
    val d: Queue<Runnable> = ArrayDeque()

    open fun a() {
        while (true) {
            (d.poll() ?: return).run()
        }
    }
}
