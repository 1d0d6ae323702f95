/*
 * Throttles SearchTasks. submit starts a task when both the overall limit and the per-key limit
 * allow it, and otherwise parks it in waitingTasks. Each finished task calls onTaskDone, which
 * frees its slot and lets dispatchWaiting start waiting tasks that now fit. The queues and the
 * executor are guarded by the dispatcher's own monitor.
 */
package app.task3;

import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class TaskDispatcher {
    // 最大的活跃线程数量,也就是队列容量
    public int maxActive;
    /**
     * Caps running tasks that share a getTaskKey value. With the default of 1, tasks with the same
     * key run one at a time.
     */
    public int maxPerKey;

    public Queue<SearchTask> waitingTasks;
    public Queue<SearchTask> runningTasks;

    public ExecutorService executor;

    public TaskDispatcher() {
        maxActive = 15;
        maxPerKey = 1;
        waitingTasks = createWaitingQueue();
        runningTasks = createRunningQueue();
    }

    /**
     * 不能执行的时候,就放入等待队列
     */
    public void submit(SearchTask task) {
        synchronized (this) {
            // Example with maxPerKey 1: if a task keyed "x" is already running, the count is 1, so
            // a second "x" task waits even when fewer than 15 tasks run.
            if (runningTasks.size() < maxActive && (countRunningWithKey(task) < maxPerKey)) { // 线程空闲,且相同key的etask不多,那么可以派发
                runningTasks.add(task);
                getExecutor().execute(task);
            } else { // 不能执行,那么需要放到队列里
                waitingTasks.add(task);
            }
        }
    }

    public ExecutorService getExecutor() {
        synchronized (this) {
            // The executor is created lazily. It has zero core threads and a SynchronousQueue, so
            // each execute call reuses an idle thread or starts a new one, and idle threads exit
            // after 60 seconds. runningTasks, not the pool, bounds concurrency.
            if (executor == null) {
                // 通过executor启动一个新的线程 来执行任务
                executor = new ThreadPoolExecutor(0,
                        Integer.MAX_VALUE,
                        60L,
                        TimeUnit.SECONDS,
                        new SynchronousQueue<>(),
                        newThreadFactory(getThreadNamePrefix(), false));
            }
            return executor;
        }
    }

    public abstract Queue<SearchTask> createWaitingQueue();

    public abstract Queue<SearchTask> createRunningQueue();

    public String getThreadNamePrefix() {
        return "Searchbox Dispatcher #";
    }

    /**
     * 某一个task完成的时候,回调这个方法
     */
    public void onTaskDone(SearchTask task) {
        synchronized (this) {
            // Removing the task first frees both the overall slot and the key slot that
            // dispatchWaiting checks next.
            runningTasks.remove(task);
            dispatchWaiting();
        }
    }

    /**
     * 尝试从队列里面拿出一个任务,然后重新提交给线程池处理
     */
    public final void dispatchWaiting() {
        synchronized (this) {
            // 如果正在执行的任务小于最大数量,尝试看等待队列里的任务能不能派发
            if(runningTasks.size() >= maxActive) {
                return;
            }

            if(waitingTasks.isEmpty()) {
                return;
            }
            // Scans in queue order. Tasks whose key is still saturated are skipped and keep their
            // place, so a later task with a free key can start ahead of them.
            Iterator iterator = waitingTasks.iterator();
            while (iterator.hasNext()) {
                SearchTask task = (SearchTask)iterator.next();
                if (countRunningWithKey(task) < maxPerKey) {
                    iterator.remove();
                    runningTasks.add(task);
                    getExecutor().execute(task);
                }
                // 已达到最大活跃数量,停止派发
                if (runningTasks.size() >= maxActive) {
                    return;
                }
            }
        }
    }

    /**
     * Counts running tasks whose key equals the given task's key, including the task itself if it
     * is already running. Callers hold the dispatcher lock.
     */
    public final int countRunningWithKey(SearchTask except) {
        int count = 0;
        for(Iterator iterator = runningTasks.iterator(); iterator.hasNext(); ) {
            SearchTask runningTask = (SearchTask)iterator.next();
            if(runningTask.getTaskKey().equals(except.getTaskKey())) {
                count++;
            }
        }
        return count;
    }

    public final ThreadFactory newThreadFactory(String prefix, boolean daemon) {
        return new NamedThreadFactory(this, prefix, daemon);
    }
}
