/*
 * Lazily creates and reuses background HandlerThreads for autoscan, image, work and predraw tasks,
 * plus a Handler on the main looper. All of them live in static fields shared by the whole
 * process. Each post or remove helper first calls the matching start or init method, so callers
 * need no setup. releaseThreads quits the threads and nulls the fields, so the next post builds
 * fresh threads.
 */
package app.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadHelper {
    public static Handler autoscanHandler;
    public static Handler extraHandler;
    public static HandlerThread imgThread;
    public static Handler imgHandler;
    public static Handler mainHandler;
    public static Handler predrawHandler;
    public static HandlerThread predrawThread;
    public static Handler workHandler;
    public static HandlerThread workThread;
    public static HandlerThread autoscanThread;
    public static HandlerThread spareThread;

    public ThreadHelper() {
    }


    /**
     * The order matters: the thread is started before getLooper is called. getLooper returns null
     * for a thread that is not alive and waits for a started thread's looper.
     */
    public static void startAutoscanThread() {
        if (autoscanThread == null) {
            autoscanThread = new HandlerThread("handler-autoscan-thread");
        }

        // Calling start on a HandlerThread that has already finished throws
        // IllegalThreadStateException. releaseThreads nulls the field after quitting so that a new
        // thread is created instead.
        if (!autoscanThread.isAlive()) {
            autoscanThread.start();
        }

        // The handler is built only once per thread. It is rebuilt only after releaseThreads has
        // nulled it together with its thread.
        if (autoscanHandler == null) {
            autoscanHandler = new Handler(autoscanThread.getLooper());
        }

    }

    public static void startImgThread() {
        // An exception here is swallowed, which can leave imgHandler null. The image helpers below
        // therefore check it before use.
        try {
            if (imgThread == null) {
                imgThread = new HandlerThread("handler-getImgthread");
            }

            if (!imgThread.isAlive()) {
                imgThread.start();
            }

            if (imgHandler == null) {
                imgHandler = new Handler(imgThread.getLooper());
            }
        } catch (Exception ignored) {
            // failures while starting the image thread are ignored
        }

    }

    public static void startWorkThread() {
        if (workThread == null) {
            workThread = new HandlerThread("handler-thread");
        }

        if (!workThread.isAlive()) {
            workThread.start();
        }

        if (workHandler == null) {
            workHandler = new Handler(workThread.getLooper());
        }

    }

    public static void initMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }

    }

    public static void startPredrawThread() {
        if (predrawThread == null) {
            predrawThread = new HandlerThread("handler-predraw-thread");
        }

        if (!predrawThread.isAlive()) {
            predrawThread.start();
        }

        if (predrawHandler == null) {
            predrawHandler = new Handler(predrawThread.getLooper());
        }

    }

    public static void postToImgThread(Runnable r) {
        startImgThread();
        // If startImgThread failed silently, the runnable is dropped.
        if (imgHandler != null) {
            imgHandler.post(r);
        }

    }

    public static void postToPredrawThreadFront(Runnable r) {
        startPredrawThread();
        if (predrawHandler != null) {
            // Clears every pending callback and message before queueing r at the front, so at most
            // one predraw task waits. For example, posting A and then B before A runs leaves only
            // B. If A is already running, B runs right after it.
            predrawHandler.removeCallbacksAndMessages(null);
            predrawHandler.postAtFrontOfQueue(r);
        }

    }

    public static void postToWorkThread(Runnable r) {
        startWorkThread();
        if (workHandler != null) {
            workHandler.post(r);
        }

    }

    public static void removeFromAutoscan(Runnable r) {
        startAutoscanThread();
        if (autoscanHandler != null) {
            // A null runnable clears the whole autoscan queue instead of removing one task.
            if (r != null) {
                autoscanHandler.removeCallbacks(r);
            } else {
                autoscanHandler.removeCallbacksAndMessages(null);
            }
        }

    }

    public static void removeFromImgThread(Runnable r) {
        try {
            // Removing a task still creates and starts the image thread if it is not running.
            startImgThread();
            if (imgHandler != null) {
                imgHandler.removeCallbacks(r);
            }
        } catch (Exception ignored) {
            // failures while removing callbacks are ignored
        }

    }

    /**
     * Does not create the handler. Handler.removeCallbacks only matches messages targeted at this
     * handler instance, so runnables posted through a handler that has since been nulled stay
     * queued.
     */
    public static void removeFromMainThread(Runnable r) {
        if (mainHandler != null) {
            mainHandler.removeCallbacks(r);
        }

    }

    public static void postToMainThread(Runnable r) {
        initMainHandler();
        // No null check is needed because initMainHandler has just ensured the handler exists.
        mainHandler.post(r);
    }

    public static void postToAutoscanDelayed(Runnable r, long delay) {
        startAutoscanThread();
        if (autoscanHandler != null) {
            autoscanHandler.postDelayed(r, delay);
        }

    }

    /**
     * Takes the delay before the runnable, the reverse of the other delayed helpers.
     */
    public static void postToWorkThreadDelayed(long delay, Runnable r) {
        startWorkThread();
        if (workHandler != null) {
            workHandler.postDelayed(r, delay);
        }

    }

    public static void postToMainThreadDelayed(Runnable r, long delay) {
        initMainHandler();
        mainHandler.postDelayed(r, delay);
    }

    /**
     * quit stops each looper and drops its pending messages without running them. The handlers are
     * then cleared and nulled so that the next post recreates thread and handler together.
     */
    public static void releaseThreads() {
        try {
            if (spareThread != null) {
                spareThread.quit();
                spareThread = null;
            }

            if (workThread != null) {
                workThread.quit();
                workThread = null;
            }

            if (predrawThread != null) {
                predrawThread.quit();
                predrawThread = null;
            }

            if (autoscanThread != null) {
                autoscanThread.quit();
                autoscanThread = null;
            }

            if (imgThread != null) {
                imgThread.quit();
                imgThread = null;
            }

            if (workHandler != null) {
                workHandler.removeCallbacksAndMessages(null);
            }

            workHandler = null;
            if (extraHandler != null) {
                extraHandler.removeCallbacksAndMessages(null);
            }

            extraHandler = null;
            if (predrawHandler != null) {
                predrawHandler.removeCallbacksAndMessages(null);
            }

            predrawHandler = null;
            if (autoscanHandler != null) {
                autoscanHandler.removeCallbacksAndMessages(null);
            }

            autoscanHandler = null;
            if (imgHandler != null) {
                imgHandler.removeCallbacksAndMessages(null);
            }

            imgHandler = null;

            // Only the reference is dropped; the main looper keeps running and still delivers
            // runnables already posted to it. The next main-thread post creates a new handler.
            mainHandler = null;
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
