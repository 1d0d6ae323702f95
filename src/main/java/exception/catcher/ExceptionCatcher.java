/*
 * Process-wide singleton that, once started and allowed by its config, hands uncaught exceptions
 * to a callback instead of letting them end the app. Main-thread failures are caught by a runnable
 * that re-enters the main loop, and failures on other threads by a default handler. Both read
 * config, callback and the earlier handler back from this object. stop restores that handler and
 * posts a runnable that leaves the nested loop.
 */
package exception.catcher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.exceptioncatcher.ExceptionCatcherConfigManager;
import component.exceptioncatcher.config.ExceptionCatcherConfig;

public final class ExceptionCatcher {

    private Thread.UncaughtExceptionHandler previousHandler;
    private boolean started;
    private boolean catchable;
    /**
     * Volatile because ConfigLoadCallback may replace it after start while exception handlers are
     * reading it.
     */
    private volatile ExceptionCatcherConfig config;
    private ExceptionCallback callback;


    private ExceptionCatcher() {
        started = false;
        catchable = false;
    }

    public static ExceptionCatcher getInstance() {
        return SingletonHolder.getInstance();
    }

    public ExceptionCatcherConfig getConfig() {
        return config;
    }

    public void setConfig(ExceptionCatcherConfig config) {
        this.config = config;
    }

    public ExceptionCallback getCallback() {
        return callback;
    }

    public Thread.UncaughtExceptionHandler getPreviousHandler() {
        return previousHandler;
    }

    public boolean isCatchable() {
        return catchable;
    }

    public void start(Context context, ExceptionCallback callback) {
        synchronized (this) {
            // A second start is ignored. started is set before any work, so a throw inside the try
            // still blocks later attempts.
            if (started) {
                return;
            }
            started = true;
            try {
                config = ExceptionCatcherConfigManager.getInstance().getConfig(context);
                boolean canCatcher = config.isCanCatcher(context);
                catchable = canCatcher;
                if (canCatcher) {
                    this.callback = callback;
                    // canCatcher is always true here, since this branch runs only when it holds.
                    new Handler(Looper.getMainLooper()).post(new MainLooperRunnable(this, canCatcher));
                    // Captured before the dispatcher is installed, so it refers to the earlier
                    // handler rather than to the dispatcher itself.
                    previousHandler = Thread.getDefaultUncaughtExceptionHandler();
                    Thread.setDefaultUncaughtExceptionHandler(new ExceptionDispatcher(this, canCatcher));
                }
                // Runs whether or not catching was enabled; a successful fetch swaps in fresh
                // config through ConfigLoadCallback.
                ExceptionCatcherConfigManager.getInstance().fetchConfig(context, new ConfigLoadCallback(this, context));
            } catch (Throwable ignore) {
            }
        }
    }

    public void stop() {
        synchronized (this) {
            if (!started) {
                return;
            }
            started = false;
            try {
                if (catchable) {
                    this.callback = null;
                    if (previousHandler != null) {
                        Thread.setDefaultUncaughtExceptionHandler(previousHandler);
                    }
                    // The QuitRunnable throws inside the nested main loop, which makes
                    // MainLooperRunnable break out of it.
                    new Handler(Looper.getMainLooper()).post(new QuitRunnable(this));
                }
            } catch (Throwable ignore) {
            }
        }
    }


    public interface ExceptionCallback {
        void onException(Thread thread, Throwable throwable);
    }

    private static class SingletonHolder {

        private static final ExceptionCatcher INSTANCE = new ExceptionCatcher();

        public static ExceptionCatcher getInstance() {
            return INSTANCE;
        }
    }


}
