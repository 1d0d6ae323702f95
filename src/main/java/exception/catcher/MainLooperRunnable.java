/*
 * Keeps the main thread alive after failures by running the message loop inside a posted message
 * and restarting it whenever an exception escapes. Each exception is routed the same way
 * ExceptionDispatcher does it.
 */
package exception.catcher;

import android.os.Looper;

import component.exceptioncatcher.manager.LocalRuntimeException;

/**
 * 主线程循环执行者, 保持一直采不死
 *
 */
public class MainLooperRunnable implements Runnable {

    private final boolean catchable;
    private final ExceptionCatcher catcher;

    public MainLooperRunnable(ExceptionCatcher catcher, boolean catchable) {
        this.catcher = catcher;
        this.catchable = catchable;
    }


    @Override
    public void run() {
        // Each pass processes all later main-thread messages inside this call until one of them
        // throws; the while loop then starts the next pass.
        while (true) {
            try {
                Looper.loop();
            } catch (Throwable throwable) {
                // QuitRunnable throws this type to end interception. Breaking returns from run, so
                // the loop that dispatched this message takes over again.
                if (throwable instanceof LocalRuntimeException) {
                    break;
                }
                if (catchable) {
                    if (catcher.getConfig().isInterceptAll()) {
                        if (catcher.getCallback() != null) {
                            // Reported against the main looper's thread, since this code runs on
                            // it.
                            catcher.getCallback().onException(Looper.getMainLooper().getThread(), throwable);
                        }
                    } else {
                        if (catcher.getConfig().isInterceptException(throwable)) {
                            if (catcher.getCallback() != null) {
                                catcher.getCallback().onException(Looper.getMainLooper().getThread(), throwable);
                            }
                        }else{
                            if (catcher.getPreviousHandler() != null) {
                                catcher.getPreviousHandler().uncaughtException(Looper.getMainLooper().getThread(), throwable);
                            }
                        }
                    }
                } else {
                    if (catcher.getPreviousHandler() != null) {
                        catcher.getPreviousHandler().uncaughtException(Looper.getMainLooper().getThread(), throwable);
                    }
                }
            }
        }
    }
}
