package com.baidu.chengpian.h5module.hades.view.fragment;

/**
 * Runs after the login page closes and tells the page the login was cancelled when the user is
 * still signed out.
 */
public final class LoginDismissTask implements Runnable {

    public final AigcCreationFragment fragment;

    public LoginDismissTask(AigcCreationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        AigcCreationFragment.cancelLoginCallbackOf(fragment);
    }
}
