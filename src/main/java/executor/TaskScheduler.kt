package executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Runs tasks off the calling thread; the name labels the worker thread while the task runs. */
object TaskScheduler {
    private val pool: ExecutorService = Executors.newCachedThreadPool()

    @JvmStatic
    fun execute(task: Runnable, name: String, priority: Int) {
        pool.execute {
            val thread = Thread.currentThread()
            val oldName = thread.name
            thread.name = name
            try {
                task.run()
            } finally {
                thread.name = oldName
            }
        }
    }
}
