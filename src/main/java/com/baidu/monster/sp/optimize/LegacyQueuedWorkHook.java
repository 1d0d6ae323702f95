package com.baidu.monster.sp.optimize;

import java.lang.reflect.Field;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Below API 26 QueuedWork.waitToFinish polls sPendingWorkFinishers and runs each finisher on the
 * waiting thread. The queue is replaced by one whose poll answers null, keeping the queued
 * finishers, so the main thread does not block on pending writes.
 */
public class LegacyQueuedWorkHook extends QueuedWorkHook {

    @Override
    @SuppressWarnings("unchecked")
    public void hook(Class<?> clazz) {
        if (clazz == null) {
            return;
        }
        try {
            Field field = clazz.getDeclaredField("sPendingWorkFinishers");
            field.setAccessible(true);
            ConcurrentLinkedQueue<Runnable> finishers = (ConcurrentLinkedQueue<Runnable>) field.get(null);
            if (finishers == null) {
                return;
            }
            ReflectUtils.removeFinalModifier(field);
            field.set(null, new ConcurrentLinkedQueue<Runnable>(finishers) {
                @Override
                public Runnable poll() {
                    return null;
                }
            });
        } catch (Throwable t) {
            ReflectUtils.reportError("hookLegacy: " + t.getMessage(), t);
            if (QueuedWorkFixer.debugEnabled) {
                t.printStackTrace();
            }
        }
    }
}
