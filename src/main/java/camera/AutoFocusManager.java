/*
 * Keeps the camera auto focusing in a loop on a background thread. The constructor posts an
 * AutoFocusTask at once. The task calls triggerAutoFocus, which starts camera.autoFocus only when
 * the focus mode read at construction is auto or macro. onAutoFocus then clears focusing and
 * reposts the task 2000 ms later. The handler and its thread are static, so all instances share
 * them, and ensureHandler creates and starts them before every post or cancel; stop sets stopped,
 * which ends scheduling and triggering.
 */
package camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Periodically triggers camera auto focus on a shared background handler thread.
 */
public final class AutoFocusManager implements Camera.AutoFocusCallback {
    public boolean stopped;
    public boolean focusing;
    public boolean focusSupported;
    public Camera camera;
    public Runnable focusTask;
    public static final Collection<String> focusModes = new ArrayList<>(2);

    public static Handler handler;
    public static HandlerThread handlerThread;

    static {
        focusModes.add(Camera.Parameters.FOCUS_MODE_AUTO);
        focusModes.add(Camera.Parameters.FOCUS_MODE_MACRO);
    }

    /**
     * The thread is started before its looper is requested, since getLooper returns null for a
     * thread that was never started; after stopHandlerThread nulls both fields, the next call
     * builds a fresh pair.
     */
    public static void ensureHandler() {
        if (handlerThread == null) {
            handlerThread = new HandlerThread("autofocus-handler-thread");
        }
        if (!handlerThread.isAlive()) {
            handlerThread.start();
        }
        if (handler == null) {
            handler = new Handler(handlerThread.getLooper());
        }
    }

    public static void cancelCallbacks(Runnable action) {
        ensureHandler();
        if (handler != null) {
            handler.removeCallbacks(action);
        }
    }

    public static void postTask(Runnable action, long delay) {
        ensureHandler();
        if (handler != null) {
            handler.postDelayed(action, delay);
        }
    }

    /**
     * Quits the shared looper and drops all queued tasks, which halts the loop for every instance
     * until the next post creates a new thread; errors are printed rather than thrown.
     */
    public static void stopHandlerThread() {
        try {
            if (handlerThread != null) {
                handlerThread.quit();
                handlerThread = null;
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            handler = null;
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public AutoFocusManager(Camera camera) {
        this.focusTask = new AutoFocusTask(this);
        this.camera = camera;
        String currentFocusMode = camera.getParameters().getFocusMode();
        focusSupported = focusModes.contains(currentFocusMode);
        cancelCallbacks(focusTask);
        postTask(focusTask, 0);
    }

    /**
     * Cancelling first keeps at most one queued copy of the task; once stopped is set, nothing is
     * rescheduled.
     */
    public final synchronized void scheduleAutoFocus() {
        if (stopped) {
            return;
        }
        try {
            cancelCallbacks(focusTask);
            postTask(focusTask, 2000L);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public final synchronized void cancelFocus() {
        cancelCallbacks(null);
        stopHandlerThread();
    }

    public synchronized void triggerAutoFocus() {
        if (focusSupported && !stopped && !focusing) {
            try {
                camera.autoFocus(this);
                // Set only after autoFocus returns, so a call that throws leaves focusing false
                // and the retry 2 s later can go ahead.
                focusing = true;
            } catch (RuntimeException re) {
                scheduleAutoFocus();
            }
        }
    }

    public void restart() {
        cancelCallbacks(focusTask);
        postTask(focusTask, 0);
    }

    public synchronized void stop() {
        stopped = true;
        if (focusSupported) {
            cancelFocus();
            try {
                camera.cancelAutoFocus();
            } catch (RuntimeException re) {
                re.printStackTrace();
            }
        }
    }

    @Override
    public synchronized void onAutoFocus(boolean success, Camera theCamera) {
        // The success flag is ignored: every result leads to another attempt 2000 ms later.
        focusing = false;
        scheduleAutoFocus();
    }
}
