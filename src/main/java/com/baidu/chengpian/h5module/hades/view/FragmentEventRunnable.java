/*
 * Main-thread task posted for event 63 that asks the page, through hadesHelper's bridge, to
 * refresh; a null helper or bridge makes it do nothing.
 */
package com.baidu.chengpian.h5module.hades.view;

import hades.HadesHelper;

import helper.HadesBridge;

public class FragmentEventRunnable implements Runnable {
    public final FragmentEventHandler handler;

    public FragmentEventRunnable(FragmentEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        HadesHelper hadesHelper = handler.fragment.hadesHelper;
        if (hadesHelper != null) {
            HadesBridge bridge = hadesHelper.bridge;
            if (bridge != null) {
                bridge.notifyRefresh(FindDocItemFragment.getWebViewOf(handler.fragment));
            }
        }
    }
}
