/*
 * Derives per-type thread limits from the CPU count. A thread item is admitted only when
 * ThreadCounter.tryAcquire allows its type under that limit, and types without a limit pass.
 */
package app.thread3;

import app.task4.ThreadFilter;
import app.threadpool.ThreadCounter;
import component.thread.constants.ThreadItem;
import component.thread.constants.ThreadType;

import java.util.Map;

public class ThreadPolicy implements ThreadFilter {
    public int ioPoolSize;
    public int cpuPoolSize;
    public int newThreadPoolSize;

    public ThreadPolicy() {
        // 按 CPU 核数（限制在 1..8）计算各类线程上限
        int proc = Runtime.getRuntime().availableProcessors();
        int clamped = Math.min(8, Math.max(1, proc));
        // Worked values: 4 cores give io 8, cpu 4, newThread 3; 1 core gives io 2, cpu 1,
        // newThread 1; 16 cores clamp to 8, giving 16, 8, 7.
        this.ioPoolSize = Math.max(2, clamped * 2);
        this.cpuPoolSize = clamped;
        this.newThreadPoolSize = Math.max(1, clamped - 1);
    }

    @Override
    public boolean accepts(ThreadItem item, Map<ThreadType, Integer> counts) {
        switch (item.getType()) {
            case CPU:
                return ThreadCounter.tryAcquire(counts, ThreadType.CPU, cpuPoolSize);
            case IO:
                return ThreadCounter.tryAcquire(counts, ThreadType.IO, ioPoolSize);
            case newThread:
                return ThreadCounter.tryAcquire(counts, ThreadType.newThread, newThreadPoolSize);
            default:
                // Other types are accepted without being counted.
                return true;
        }
    }

    @Override
    public int getLimit() {
        // With the constructor's values this equals cpuPoolSize, since ioPoolSize is at least
        // twice the clamped count. The fields are public, so later writes can change that.
        return Math.min(ioPoolSize, cpuPoolSize);
    }
}
