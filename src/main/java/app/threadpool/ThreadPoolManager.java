/*
 * Wraps a thread.ThreadPoolManager pool and a ThreadCenter dispatcher built on it, both sharing
 * one ThreadFilter, behind a lazily created process-wide instance. init or initialize must run
 * before getInstance, which otherwise throws. Runnables and Processors are wrapped as cancelable
 * tasks and handed to a new TaskBuilder bound to the dispatcher. shutdown clears the dispatcher
 * and then shuts down the pool.
 */
package app.threadpool;

import android.content.Context;

import java.util.concurrent.ExecutorService;

import app.task4.CancelableProcessor;
import app.task4.Processor;
import app.task4.ThreadFilter;
import app.task5.RunnableTask;
import app.task5.RunnerTask;
import app.thread3.ThreadPolicy;
import thread.TaskBuilder;
import thread.ThreadCenter;

public class ThreadPoolManager {
    public static volatile ThreadPoolManager instance;

    public ThreadCenter dispatcher;
    public thread.ThreadPoolManager pool;

    public ThreadPoolManager(Context context, ThreadFilter filter) {
        // A null filter falls back to a new ThreadPolicy, so the pool and the dispatcher always
        // receive the same non-null filter.
        if (filter == null) {
            filter = new ThreadPolicy();
        }
        this.pool = new thread.ThreadPoolManager(context, filter);
        // The dispatcher takes the pool, so the pool must be constructed first.
        this.dispatcher = new ThreadCenter(pool, filter);
    }


    public static void init(Context context) {
        initialize(context, null);
    }


    public static void initialize(Context context, ThreadFilter filter) {
        synchronized (ThreadPoolManager.class) {
            // Only the first call creates the instance; later calls are ignored, even when they
            // pass a different filter.
            if (instance == null) {
                instance = new ThreadPoolManager(context, filter);
            }
        }
    }


    public static void initIfAbsent(Context context) {
        // The unlocked check skips locking once the instance exists. A null context skips
        // creation, so getInstance will still throw.
        if (instance == null && context != null) {
            initialize(context, null);
        }
    }

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            throw new RuntimeException("you need call init() in application onCreate() before call other method！");
        }

        return instance;
    }


    public void shutdown() {

        dispatcher.clearAll();

        pool.shutdown();
    }


    public ExecutorService getExecutor() {
        return pool.getExecutor();
    }


    public TaskBuilder execute(Runnable runnable) {
        return submitTask(new RunnableTask<>(runnable));
    }


    public TaskBuilder submitTask(CancelableProcessor task) {
        return new TaskBuilder(dispatcher).setTask(task);
    }


    public TaskBuilder submitCallable(Processor processor) {
        return submitTask(new RunnerTask<>(processor));
    }
}
