package app.account;

import android.app.Activity;

import stats2.LoginProvider;
import stats2.ProtocolManager;

/**
 * onStopCallback is the counterpart of onStartCallback, and neither takes arguments.
 */
public interface LifecycleCallback {
    void onStartCallback();

    default void onAppForeground() { onStartCallback(); }

    void onStopCallback();

    /** Whether the app talks to the test environment; the release build does not. */
    default boolean isSessionActive() { return false; }

    /** Opens the sign-in page over the activity. */
    default void showLoginDialog(Activity activity, boolean tab) {
        LoginProvider login = ProtocolManager.getInstance().getLoginProvider();
        if (login != null) {
            login.openLoginPage(activity);
        }
    }
}
