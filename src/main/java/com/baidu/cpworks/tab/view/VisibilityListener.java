/*
 * Receives the result of the white-list check started when the tab becomes visible and copies that
 * boolean into ReaderCache's shared ready flag.
 */
package com.baidu.cpworks.tab.view;

import app.tab2.StateListener;

import reader.prefs.ReaderCache;

public class VisibilityListener implements StateListener {

    private final CpWorksTabFragment fragment;
    public VisibilityListener(CpWorksTabFragment fragment) {
       this.fragment=fragment;
    }

    @Override
    public void onStateChanged(boolean status) {
        ReaderCache.getInstance().ready = status;
    }

}
