/*
 * Default uncaught-exception handler installed by ExceptionCatcher; for each exception it chooses
 * between the catcher's callback and the handler that was in place before.
 */
package exception.catcher;

public class ExceptionDispatcher implements Thread.UncaughtExceptionHandler {
    private final boolean catchable;
    private final ExceptionCatcher catcher;


    public ExceptionDispatcher(ExceptionCatcher catcher, boolean catchable) {
        this.catcher = catcher;
        this.catchable = catchable;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // When interceptAll is set or isInterceptException accepts the exception, only the
        // callback sees it and the previous handler is skipped. With no callback registered, that
        // exception goes nowhere. Otherwise it is forwarded unchanged.
        if (catchable) {
            if (catcher.getConfig().isInterceptAll()) {
                if (catcher.getCallback() != null) {
                    catcher.getCallback().onException(t, e);
                }
            } else {
                if (catcher.getConfig().isInterceptException(e)) {
                    if (catcher.getCallback() != null) {
                        catcher.getCallback().onException(t, e);
                    }
                } else {
                    if (catcher.getPreviousHandler() != null) {
                        catcher.getPreviousHandler().uncaughtException(t, e);
                    }
                }
            }
        } else {
            if (catcher.getPreviousHandler() != null) {
                catcher.getPreviousHandler().uncaughtException(t, e);
            }
        }
    }
}
