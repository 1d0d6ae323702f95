/*
 * Gates ThreadItems through a ThreadPoolManager using a ThreadFilter policy and per-type counts.
 * Work from execute runs on a one-thread executor, as do finish and cancel calls made on the main
 * thread; that thread then calls executeNow, finishAndDispatchNext or cancelItem. executeNow
 * either dispatches an item or parks it in waitingItems. Finishing or cancelling an item releases
 * a type count, and pollNext picks the first accepted waiting item for removeItem to dispatch.
 */
package thread;

import android.os.Looper;

import app.task4.ThreadFilter;
import app.threadpool.ThreadCounter;
import component.thread.constants.ThreadItem;
import component.thread.constants.ThreadType;
import queue.ThreadHolder;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public class ThreadCenter {

    public ThreadPoolManager dispatcher;
    public ThreadFilter policy;
    /**
     * The constructor seeds every ThreadType with 0; the policy reads these counts and
     * ThreadCounter changes them.
     */
    public Map<ThreadType, Integer> typeCounts;
    public List<ThreadItem> waitingItems;
    public ReentrantLock lock;
    public ThreadPoolExecutor executor;
    public volatile Set<ThreadHolder> runningTasks;

    public ThreadCenter(ThreadPoolManager threadPoolManager, ThreadFilter stackPolicy) {
        this.dispatcher = threadPoolManager;
        this.policy = stackPolicy;
        this.runningTasks = Collections.synchronizedSet(new HashSet<>());
        this.waitingItems = new LinkedList<>();
        this.typeCounts = new HashMap<>();
        for (ThreadType type : ThreadType.values()) {
            this.typeCounts.put(type, 0);
        }
        // One thread over an unbounded queue runs submitted runnables one at a time, in the order
        // they were submitted; DiscardPolicy quietly drops any runnable the executor rejects.
        this.executor = new ThreadPoolExecutor(
                1,
                1,
                2L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                threadFactory,
                new ThreadPoolExecutor.DiscardPolicy());
        this.lock = new ReentrantLock();
    }

    /**
     * This factory is static, so thread numbers keep rising across all ThreadCenter instances.
     */
    public static final ThreadFactory threadFactory = new ThreadCenterFactory();

    public static void runTaskNow(ThreadCenter center, ThreadHolder task, long delayMs, long intervalMs) {
        center.executeNow(task, delayMs, intervalMs);
    }

    public static void finishAndDispatch(ThreadCenter center, ThreadItem item) {
        center.finishAndDispatchNext(item);
    }

    public static void cancelAndDispatch(ThreadCenter center, ThreadItem item, boolean silentMode) {
        center.cancelItem(item, silentMode);
    }

    /**
     * A null argument means nothing was eligible, and it is ignored. The item leaves waitingItems
     * under the lock and is dispatched only after the lock is released.
     */
    public final void removeItem(ThreadItem next) {
        if (next == null) return;
        this.lock.lock();
        try {
            this.waitingItems.remove(next);
        } finally {
            this.lock.unlock();
        }
        this.dispatcher.execute(next);
    }

    // Calls from the main thread are moved onto the executor.
    public void cancel(ThreadItem item, boolean silentMode) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.executor.execute(new CancelTaskRunnable(this, item, silentMode));
        } else {
            cancelItem(item, silentMode);
        }
    }

    /**
     * Drops the holder from runningTasks, takes the item off the queue if it is still waiting
     * (state 0), and calls onCancel on it and on each later chain item in state 0 or 1. Unless
     * silentMode is set, it also releases one count of the item's type and starts the next
     * accepted waiting item.
     */
    public final void cancelItem(ThreadItem item, boolean silentMode) {
        this.runningTasks.remove(item.getPool());
        if (item.getState() == 0) {
            this.lock.lock();
            try {
                this.waitingItems.remove(item);
            } finally {
                this.lock.unlock();
            }
        }
        ThreadItem cursor = item;
        while (cursor != null) {
            if (cursor.getState() == 0 || cursor.getState() == 1) {
                cursor.onCancel();
            }
            cursor = cursor.getNext();
        }
        if (!silentMode) {
            ThreadCounter.release(this.typeCounts, item.getType());
            removeItem(this.pollNext());
        }
    }


    public void clearAll() {
        this.lock.lock();
        try {
            // Leaves typeCounts empty, unlike the constructor, which puts a zero entry for each
            // type.
            this.typeCounts.clear();
            this.waitingItems.clear();
        } finally {
            this.lock.unlock();
        }
    }

    // Calls from the main thread are moved onto the executor.
    public void finish(ThreadItem item) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.executor.execute(new NextTaskRunnable(this, item));
        } else {
            finishAndDispatchNext(item);
        }
    }

    /**
     * Releases the finished item's type count, then starts the next work. A waiting successor of
     * type MainThread is dispatched directly, and the queue is polled as well. A waiting successor
     * of any other type is offered to the policy first. Otherwise only the queue is polled. The
     * finished item must have a successor, because getNext's result is used directly.
     */
    public final void finishAndDispatchNext(ThreadItem item) {
        ThreadCounter.release(this.typeCounts, item.getType());
        ThreadItem nextItem = item.getNext();
        ThreadItem queueItem;
        if (nextItem.getState() == 0) {
            if (nextItem.getType() == ThreadType.MainThread) {
                this.dispatcher.execute(nextItem);
                queueItem = this.pollNext();
            } else {
                queueItem = pollNextAfter(item);
            }
        } else {
            queueItem = this.pollNext();
        }
        removeItem(queueItem);
    }


    /**
     * A non-MainThread item also releases a type count and starts the next accepted waiting item;
     * a MainThread item only leaves runningTasks.
     */
    public void releaseItem(ThreadItem task) {
        this.runningTasks.remove(task.getPool());
        if (task.getType() != ThreadType.MainThread) {
            ThreadCounter.release(this.typeCounts, task.getType());
            removeItem(this.pollNext());
        }
    }

    public final ThreadItem pollNext() {
        return this.pollNextAfter(null);
    }

    // Returns the next item the policy lets run, trying the anchor's successor first.
    public final ThreadItem pollNextAfter(ThreadItem anchor) {
        ThreadItem nextItem = (anchor != null) ? anchor.getNext() : null;
        // A waiting successor that the policy rejects goes to the head of waitingItems, so the
        // scan below checks it before older items.
        if (nextItem != null && nextItem.getState() == 0) {
            if (this.policy.accepts(nextItem, this.typeCounts)) {
                return nextItem;
            } else {
                this.lock.lock();
                try {
                    this.waitingItems.add(0, nextItem);
                } finally {
                    this.lock.unlock();
                }
            }
        }
        this.lock.lock();
        try {
            if (!this.waitingItems.isEmpty()) {
                Iterator<ThreadItem> iterator = this.waitingItems.iterator();
                while (iterator.hasNext()) {
                    ThreadItem item = iterator.next();
                    if (item.getState() != 0) {
                        iterator.remove();
                        continue;
                    }
                    // An accepted item stays in the list until removeItem takes it out. Example:
                    // for [A in state 1, B rejected, C accepted], the scan prunes A, keeps B and
                    // returns C. The method returns null if no item qualifies.
                    if (this.policy.accepts(item, this.typeCounts)) {
                        return item;
                    }
                }
            }
        } finally {
            this.lock.unlock();
        }
        return null;
    }


    public void execute(ThreadHolder pool) {
        executeDelayed(pool, 0, 0);
    }

    /**
     * Returns at once; the holder is dispatched or parked later, on the executor thread.
     */
    public void executeDelayed(ThreadHolder pool, long delayMs, long intervalMs) {
        this.executor.execute(new ExecuteTaskRunnable(this, pool, delayMs, intervalMs));
    }

    /**
     * Marks the holder as running, then chooses by position. Position 2 dispatches without asking
     * the policy. An accepted item dispatches. A rejected item at position 1 acquires a type count
     * and dispatches anyway. Any other item joins the tail of waitingItems.
     */
    public final void executeNow(ThreadHolder task, long delayMs, long intervalMs) {
        this.runningTasks.add(task);
        ThreadItem item = task.getThread();
        if (task.getPosition() == 2) {
            this.dispatcher.dispatch(item, delayMs, intervalMs);
        } else if (policy.accepts(item, typeCounts)) {
            this.dispatcher.dispatch(item, delayMs, intervalMs);
        } else if (task.getPosition() == 1) {
            ThreadCounter.acquire(typeCounts, item.getType());
            this.dispatcher.dispatch(item, delayMs, intervalMs);
        } else {
            this.lock.lock();
            try {
                this.waitingItems.add(item);
            } finally {
                this.lock.unlock();
            }
        }
    }

}
