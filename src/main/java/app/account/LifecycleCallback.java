package app.account;

import android.app.Activity;


/**
 * onStopCallback is the counterpart of onStartCallback, and neither takes arguments.
 */
public interface LifecycleCallback {
    void onStartCallback();

    default void onAppForeground() { onStartCallback(); }

    void onStopCallback();

    /** Whether the app talks to the test environment: any server setting but the online one (1). */
    default boolean isSessionActive() { return app.config3.ApiConfig.ApiEndpoints.apiVersion != 1; }

    /** Opens the sign-in page over the activity. */
    default void showLoginDialog(Activity activity, boolean tab) {
        app.account2.AccountHelper.login(activity);
    }
}
