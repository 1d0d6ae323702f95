/*
 * Base class for background work run through the shared dispatcher. enqueue hands the task to
 * submit, and run executes doWork on a pool thread before reporting completion.
 */
package app.task3;

import android.os.Process;

public abstract class SearchTask implements Runnable {
    public TaskDispatcher dispatcher;
    public String threadName;

    public SearchTask() {
        this.threadName = "searchbox task: " + getTaskKey();
        this.dispatcher = DispatcherFactory.getDispatcher();
    }

    public abstract String getTaskKey();

    public abstract void doWork();

    public void enqueue() {
        if (dispatcher != null) {
            dispatcher.submit(this);
        }
    }

    @Override
    public void run() {
        // The background priority and the temporary name apply while doWork runs. The old name is
        // restored afterwards because pool threads are reused.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        String originalThreadName = Thread.currentThread().getName();
        Thread.currentThread().setName(threadName);
        try {
            doWork();
        } finally {
            // Frees this task's running slot so a waiting task can start, even when doWork throws.
            dispatcher.onTaskDone(this);
            Thread.currentThread().setName(originalThreadName);
        }
    }
}
