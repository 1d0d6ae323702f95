package com.baidu.chengpian.uniformcomponent.listener;

/**
 * Only onLoginDismiss has a default; the other three callbacks must be implemented.
 */
public interface ILoginListener {

    void onLoginSuccess(int source);

    void onLoginFailed();

    default void onLoginDismiss() {

    }

    void onLogoutSuccess();

    default void onLoginCancel() {
    }

    /** A sign-in flow was started from this listener's page. */
    default void onLoginStart() {
    }

    /** The user came back to the page from the sign-in screen. */
    default void onReturnFromLogin() {
    }
}
