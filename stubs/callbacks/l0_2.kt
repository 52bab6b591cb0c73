// Stand-in for a renamed serial executor (library internal): runs its tasks one at a time, in
// order, on the given executor; a() starts the next one.
package callbacks

import java.util.ArrayDeque
import java.util.concurrent.Executor

class l0_2(private val executor: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    override fun execute(command: Runnable) {
        tasks.add(DispatchRunnable(0, this, command))
        if (active == null) {
            a()
        }
    }

    @Synchronized
    fun a() {
        active = tasks.poll()
        active?.let { executor.execute(it) }
    }
}
