/*
 * Installs the QueuedWork hooks at most once, and only on SDK levels up to R. startWork checks the
 * level and then, holding the QueuedWorkFixer class lock, sets started before calling runWork, so
 * repeated or concurrent calls do nothing after the first attempt, even a failed one. runWork
 * loads android.app.QueuedWork and passes it to QueuedWorkHelper.prepare. It then picks a hook by
 * level: LegacyQueuedWorkHook below O, QueuedWorkApi26Hook from O through R.
 */
package com.baidu.monster.sp.optimize;

import android.annotation.SuppressLint;
import android.os.Build;

import app.config6.SwitchConfig;
import helper.QueuedWorkHelper;
import loader.ClassLoaderUtils;

public class QueuedWorkFixer {

    public static volatile boolean started = false;

    public static boolean debugEnabled = false;

    static {
        // Read once at class initialization; it gates stack-trace printing in these hooks.
        debugEnabled = SwitchConfig.isTraceEnabled();
    }

    public static void startWork() {
        try {
            long apiLevel = Build.VERSION.SDK_INT;
            if (debugEnabled) {
            }
            // Above R, started stays false, so every later call returns here again.
            if (apiLevel > Build.VERSION_CODES.R) {
                return;
            }

            synchronized (QueuedWorkFixer.class) {
                if (started) {
                    return;
                }
                started = true;

                runWork();
            }
        } catch (Throwable t) {
            ReflectUtils.reportError("startWork: " + t.getMessage(), t);
            if (debugEnabled) {
                t.printStackTrace();
            }
        }
    }

    @SuppressLint("PrivateApi")
    public static void runWork() {
        long startTime = 0;
        if (debugEnabled) {
            startTime = System.currentTimeMillis();
        }

        Class<?> queuedWork = null;
        boolean clsOk = true;
        try {
            queuedWork = ClassLoaderUtils.loadClass("android.app.QueuedWork");
            QueuedWorkHelper.prepare(queuedWork);
        } catch (Throwable t) {
            clsOk = false;
            ReflectUtils.reportError("realWork: " + t.getMessage(), t);
            if (debugEnabled) {
                t.printStackTrace();
            }
        }
        // A failure loading or preparing the class has already been reported, and nothing is
        // hooked.
        if (!clsOk || queuedWork == null) {
            return;
        }

        QueuedWorkHook hook = null;

        long sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < Build.VERSION_CODES.O) {
            hook = new LegacyQueuedWorkHook();
        } else if (sdkInt <= Build.VERSION_CODES.R) {
            hook = new QueuedWorkApi26Hook();
        }
        if (hook != null) {
            hook.hook(queuedWork);
        }

        if (debugEnabled) {
            long endTime = System.currentTimeMillis();
        }
    }
}
