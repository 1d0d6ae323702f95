package com.baidu.chengpian.h5module.hades.view.fragment;

/**
 * Gives the web view focus once the native input bar has been hidden.
 */
public final class FocusWebViewTask implements Runnable {

    public final AigcCreationFragment fragment;

    public FocusWebViewTask(AigcCreationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        AigcCreationFragment.requestWebViewFocusOf(fragment);
    }
}
