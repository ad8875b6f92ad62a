package app.concurrent2

import java.util.concurrent.Executor

/** Executes runnables immediately and on the current thread. */
enum class DirectExecutor : Executor {

    INSTANCE;

    override fun execute(command: Runnable) {
        // Synchronous: exceptions thrown by the command reach the caller of execute.
        command.run()
    }

    override fun toString(): String = "DirectExecutor"
}
