package app.community;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.tab2.StateListener;

/**
 * Listeners are bound together with a key but removed by the listener alone.
 */
public interface TabNavigator {
    void openTab(Activity activity, String url, String name);

    void bindTab(StateListener listener, String key);

    void removeTab(StateListener listener);

    void jumpMakeSame(int tabId);

    Fragment getFragment();

    default void openUserTab(Activity activity, String userId, String tabKey) {
        openTab(activity, userId, tabKey);
    }

    default void addStateListener(StateListener listener, String key) {
        bindTab(listener, key);
    }

    /**
     * Opens the coin cashier. No coin cashier is part of this build, so the request is dropped and
     * nothing is paid.
     */
    default void openWkcoinCashier(Activity activity, String from) {
    }

    /** Whether the user may release goods; without a signed-in user nobody is on the list. */
    default void checkWhiteListUser(StateListener listener) {
        if (listener != null) listener.onStateChanged(false);
    }

    default void openUserCenter(Activity activity, String userId, String tabKey) {
        openUserTab(activity, userId, tabKey);
    }
}
