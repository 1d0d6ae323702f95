/*
 * Main-thread task posted by onLoginSuccess that tells the page through hadesHelper's bridge that
 * the login state changed; a null helper or bridge makes it do nothing.
 */
package com.baidu.chengpian.h5module.hades.view;

import hades.HadesHelper;

import helper.HadesBridge;

public class FragmentRefreshRunnable implements Runnable {
    public final FindDocItemFragment fragment;

    public FragmentRefreshRunnable(FindDocItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        HadesHelper hadesHelper = this.fragment.hadesHelper;
        if (hadesHelper != null) {
            HadesBridge bridge = hadesHelper.bridge;
            if (bridge != null) {
                bridge.notifyLoginStateChanged(FindDocItemFragment.getWebViewOf(this.fragment));
            }
        }
    }
}
