/*
 * Uses reflection to swap two static LinkedList fields of the given class, sFinishers and sWork,
 * for proxy objects built around the current lists. hook replaces the finishers list first and
 * then the work list. Each step catches and reports its own errors, so one failing does not stop
 * the other, and neither throws to the caller. Each swap happens while holding the object in the
 * class's static sLock field, so it is serialized with any other code that locks that object.
 */
package com.baidu.monster.sp.optimize;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedList;

public class QueuedWorkApi26Hook extends QueuedWorkHook {

    public QueuedWorkApi26Hook() {
    }

    @Override
    public void hook(Class<?> clazz) {
        hookFinishers(clazz);
        hookWork(clazz);
    }

    @SuppressWarnings("unchecked")
    public final void hookFinishers(Class<?> clazz) {
        if (clazz == null) {
            return;
        }

        try {
            Field sFinishersField = clazz.getDeclaredField("sFinishers");
            sFinishersField.setAccessible(true);
            LinkedList<Runnable> sFinishers = (LinkedList<Runnable>) sFinishersField.get(null);
            if (sFinishers == null) {
                return;
            }

            // Clearing the final flag lets the Field.set below write the static field; if clearing
            // fails, the thrown exception lands in the catch and the list is left unchanged.
            ReflectUtils.removeFinalModifier(sFinishersField);

            Field sLockField = clazz.getDeclaredField("sLock");
            sLockField.setAccessible(true);
            Object sLock = sLockField.get(null);
            if (sLock == null) {
                return;
            }

            synchronized (sLock) {
                sFinishersField.set(null, new Api26FinishersProxy<Runnable>(sFinishers));
            }

            if (QueuedWorkFixer.debugEnabled) {
            }
        } catch (Throwable t) {
            ReflectUtils.reportError("hookSFinishers: " + t.getMessage(), t);
            if (QueuedWorkFixer.debugEnabled) {
                t.printStackTrace();
            }
        }
    }

    @SuppressWarnings("unchecked")
    public final void hookWork(Class<?> clazz) {
        if (clazz == null) {
            return;
        }

        try {
            Field sWorkField = clazz.getDeclaredField("sWork");
            sWorkField.setAccessible(true);
            LinkedList<Runnable> sWork = (LinkedList<Runnable>) sWorkField.get(null);

            ReflectUtils.removeFinalModifier(sWorkField);

            Field sLockField = clazz.getDeclaredField("sLock");
            sLockField.setAccessible(true);
            Object sLock = sLockField.get(null);
            if (sLock == null || sWork == null) {
                return;
            }

            Method getHandlerMethod = clazz.getDeclaredMethod("getHandler");
            getHandlerMethod.setAccessible(true);
            // getHandler is static, hence invoke(null); the work proxy needs this Handler's
            // Looper, so a null Handler or Looper leaves sWork unchanged.
            Handler handler = (Handler) getHandlerMethod.invoke(null);
            if (handler == null) {
                return;
            }

            Looper looper = handler.getLooper();
            if (looper == null) {
                return;
            }

            synchronized (sLock) {
                sWorkField.set(null, new Api26SWorkProxy<Runnable>(sWork, looper));
            }
            if (QueuedWorkFixer.debugEnabled) {
            }
        } catch (Throwable t) {
            // Errors go to ReflectUtils.reportError with a prefix naming the step; stack traces
            // print only when QueuedWorkFixer.debugEnabled is set.
            ReflectUtils.reportError("hookSWork: " + t.getMessage(), t);
            if (QueuedWorkFixer.debugEnabled) {
                t.printStackTrace();
            }
        }
    }
}
