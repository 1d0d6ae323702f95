package app.account;

/**
 * onStopCallback is the counterpart of onStartCallback, and neither takes arguments.
 */
public interface LifecycleCallback {
    void onStartCallback();

    void onStopCallback();
}
