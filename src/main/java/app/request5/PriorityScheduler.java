/*
 * Holds back ordinary requests while prioritized ones run. A request is prioritized when its
 * "from|subFrom" key occurs in allowedKeys; starting one raises runningCount and schedules a
 * DelayedFinishTask on a single-thread executor. Other requests run at once when nothing is
 * running, and otherwise are wrapped as tasks in pendingTasks. A slot is freed by
 * onRequestFinished or by the delayed task, whichever comes first; pendingRequestHashes stops both
 * from decrementing. When the count reaches zero, the queue is drained on the calling thread.
 */
package app.request5;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PriorityScheduler {
    /**
     * Starts at -1; ScheduledThreadPoolExecutor treats a negative delay as zero, so the delayed
     * task becomes due at once.
     */
    private static int delayMillis = -1;
    /**
     * -1 means the config provider has not been consulted yet; the first isPriorityEnabled call
     * sets it to 1.
     */
    private static int initState = -1;
    private static String allowedKeys;
    private static boolean enabled = false;

    private static volatile ScheduledExecutorService executor;
    private static volatile List<Runnable> pendingTasks = new ArrayList<>();
    private static volatile int runningCount = 0;
    /**
     * Hash codes of requests whose slot the delayed task already released, so that
     * onRequestFinished does not release it again.
     */
    private static volatile Set<Integer> pendingRequestHashes = new HashSet<>();

    private PriorityScheduler() {
    }

    public static Set getPendingRequestHashes() {
        return pendingRequestHashes;
    }

    public static int getRunningCount() {
        return runningCount;
    }

    public static int decrementRunningCount() {
        // Post-decrement returns the count from before the change: a count of 2 returns 2 and
        // leaves 1.
        return runningCount--;
    }

    public static void flushPending() {
        runPendingTasks();
    }

    public static void enqueue(Runnable task) {
        synchronized (pendingTasks) {
            pendingTasks.add(task);
        }
        // With no prioritized request running, the new task runs at once, together with anything
        // else waiting.
        if (runningCount <= 0) {
            runPendingTasks();
        }
    }

    public static <T> void scheduleResponseCallback(PriorityRequest<T> request, T uiCallback, T businessCallback) {
        if (isPriorityRequest(request)) {
            markRunning(request);
            request.priorityEnqueueWithResponseCallback(uiCallback, businessCallback);
        } else {
            if (runningCount > 0) {
                enqueue(new ResponseCallbackTask<>(request, uiCallback, businessCallback));
            } else {
                request.priorityEnqueueWithResponseCallback(uiCallback, businessCallback);
            }
        }
    }

    public static <T> void scheduleStatResponseCallback(PriorityRequest<T> request, T uiCallback, T businessCallback) {
        if (isPriorityRequest(request)) {
            markRunning(request);
            request.priorityEnqueueWithStatResponseCallback(uiCallback, businessCallback);
        } else {
            if (runningCount > 0) {
                enqueue(new StatResponseCallbackTask<>(request, uiCallback, businessCallback));
            } else {
                request.priorityEnqueueWithStatResponseCallback(uiCallback, businessCallback);
            }
        }
    }

    public static <T> T executeSync(PriorityRequest<T> request) throws Exception {
        if (isPriorityRequest(request)) {
            markRunning(request);
        } else if (runningCount > 0) {
            // The caller blocks until the queue drains, because the latch task runs only inside
            // runPendingTasks; an interrupt ends the wait early and the request then runs anyway.
            CountDownLatch latch = new CountDownLatch(1);
            enqueue(new LatchReleaseTask(latch));
            try {
                latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return request.priorityExecuteSync();
    }

    private static <T> boolean isPriorityRequest(PriorityRequest<T> request) {
        // From 3 and sub-from 12 give "3|12"; contains is a plain substring test, and nothing
        // matches while allowedKeys is null.
        String key = request.getRequestFrom() + "|" + request.getRequestSubFrom();
        return allowedKeys != null && allowedKeys.contains(key);
    }

    private static boolean isPriorityEnabled() {
        // The first call only marks initialization and asks the provider for a config, whose
        // result goes unused, then returns false; later calls return enabled.
        if (initState == -1) {
            initState = 1;

            RequestConfigProvider provider = RequestProviderHolder.getProvider();
            if (provider == null) {
                return false;
            }

            provider.getConfig();
            return false;
        }

        return enabled;
    }

    private static void runPendingTasks() {
        synchronized (pendingTasks) {
            // Size is read once, so the loop runs only the tasks present on entry, in insertion
            // order, while holding the list lock.
            int size = pendingTasks.size();
            for (int i = 0; i < size; i++) {
                pendingTasks.get(i).run();
            }
            pendingTasks.clear();
        }
    }

    public static void onRequestFinished(PriorityRequest<?> request) {
        // A request that is not prioritized, or any request while priority mode is off, leaves the
        // counters untouched.
        if (!isPriorityEnabled() || !isPriorityRequest(request)) {
            return;
        }

        synchronized (PriorityRequest.class) {
            // If the delayed task already freed this request's slot, only its hash is forgotten;
            // otherwise the slot is freed now.
            if (pendingRequestHashes.contains(request.hashCode())) {
                pendingRequestHashes.remove(request.hashCode());
            } else if (runningCount > 0) {
                runningCount--;
            }
        }

        if (runningCount <= 0) {
            runPendingTasks();
        }
    }

    private static void markRunning(PriorityRequest<?> request) {
        synchronized (PriorityRequest.class) {
            runningCount++;
        }

        // After the delay, the task frees the slot if the request is still unfinished, so the
        // count can drop even without onRequestFinished.
        getExecutor().schedule(new DelayedFinishTask(request), delayMillis, TimeUnit.MILLISECONDS);
    }

    private static ScheduledExecutorService getExecutor() {
        // Double-checked locking on the volatile field creates a single one-thread executor on
        // first use.
        if (executor == null) {
            synchronized (PriorityScheduler.class) {
                if (executor == null) {
                    executor = new ScheduledThreadPoolExecutor(1);
                }
            }
        }
        return executor;
    }
}
