/*
 * Listener whose hooks for state change, cancel, failure and success are all optional no-ops.
 */
package app.tab2;

public interface StateListener {
    default void onStateChanged(boolean success) {

    }

    default void onCancel() {

    }

    default void onFailure() {

    }

    default void onSuccess() {

    }
}
