// Stand-in for the maker's speech synthesis SDK, which no registry serves: runs one model task on
// its own thread and hands out its result.
package com.baidu.tts.client.model;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class BasicHandler<T> {
    private final FutureTask<T> task;

    public BasicHandler(FutureTask<T> task) {
        this.task = task;
    }

    public void start() {
        new Thread(task, "tts-model-task").start();
    }

    /** The task's result, waiting for it; null when it failed or was interrupted. */
    public T get() {
        try {
            return task.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        } catch (ExecutionException e) {
            return null;
        }
    }

    public boolean cancel() {
        return task.cancel(true);
    }
}
