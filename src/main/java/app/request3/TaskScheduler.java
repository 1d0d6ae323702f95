/*
 * A process-wide scheduler that runs BaseTimerTasks on a lazily created java.util.Timer. It gives
 * each task a number from a shared counter before scheduling it at a fixed-delay period.
 */
package app.request3;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskScheduler {
    public Timer timer;
    public static final AtomicInteger nextSequence = new AtomicInteger();

    public static class SchedulerHolder {
        public static final TaskScheduler INSTANCE = new TaskScheduler();

        public static TaskScheduler getInstance() {
            return INSTANCE;
        }
    }

    public TaskScheduler() {
    }

    public static TaskScheduler getInstance() {
        return SchedulerHolder.getInstance();
    }

    public final void ensureTimer() {
        if (timer == null) timer = new Timer();
    }

    public void schedule(BaseTimerTask task) {
        // The first run starts at once and repeats at the task's own period.
        scheduleDelayed(task, 0, task.getPeriodMillis());
    }

    public void scheduleDelayed(BaseTimerTask task, long delay, long period) {
        try {
            ensureTimer();
            task.sequenceId = nextSequence.getAndIncrement();
            // Timer throws IllegalStateException for a task already scheduled or cancelled, or for
            // a cancelled Timer. That exception is swallowed here, so such a task never runs, but
            // its sequenceId has already been used up.
            timer.schedule(task, delay, period);
        } catch (Exception ignore) {
        }
    }
}
