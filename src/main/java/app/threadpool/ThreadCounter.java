/*
 * Keeps per-ThreadType counts in a map the caller supplies. Every update runs under one class-wide
 * lock, so changes to any map passed in are serialized. tryAcquire increments only below a limit,
 * acquire increments unconditionally, and release decrements.
 */
package app.threadpool;

import component.thread.constants.ThreadType;

import java.util.Map;

public class ThreadCounter {

    public static boolean tryAcquire(Map<ThreadType, Integer> countMap, ThreadType type, int max) {
        synchronized (ThreadCounter.class) {
            Integer count = countMap.get(type);
            // A type with no entry counts as zero. For example, with max 2 the first two calls
            // succeed and the third returns false.
            if (count == null) count = 0;
            if (count < max) {
                countMap.put(type, count + 1);
                return true;
            }
            return false;
        }
    }

    public static void release(Map<ThreadType, Integer> countMap, ThreadType type) {
        synchronized (ThreadCounter.class) {
            Integer count = countMap.get(type);
            // A missing or zero count is treated as one before subtracting, so release stores zero
            // instead of going negative.
            if (count == null || count == 0) count = 1;
            countMap.put(type, count - 1);
        }
    }

    public static void acquire(Map<ThreadType, Integer> countMap, ThreadType type) {
        synchronized (ThreadCounter.class) {
            Integer count = countMap.get(type);
            if (count == null) count = 0;
            countMap.put(type, count + 1);
        }
    }

}
