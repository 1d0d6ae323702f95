package app.account;

/**
 * onStopCallback is the counterpart of onStartCallback, and neither takes arguments.
 */
public interface LifecycleCallback {
    void onStartCallback();

    default void onAppForeground() { onStartCallback(); }

    void onStopCallback();
}
