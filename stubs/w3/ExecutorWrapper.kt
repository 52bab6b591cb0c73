// Stand-in for a renamed executor wrapper (library internal): runs tasks on the wrapped executor.
package w3

import java.util.concurrent.Executor

class ExecutorWrapper(private val executor: Executor, kind: Int) : Executor {
    override fun execute(command: Runnable) = executor.execute(command)
}
