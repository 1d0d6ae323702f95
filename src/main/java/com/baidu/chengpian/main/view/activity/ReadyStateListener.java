/*
 * Copies each ready-state change into the shared reader cache, whose ready flag then holds the
 * latest value reported.
 */
package com.baidu.chengpian.main.view.activity;

import reader.prefs.ReaderCache;

public class ReadyStateListener implements app.tab2.StateListener {
    public final MainFragmentActivity owner;

    public ReadyStateListener(MainFragmentActivity activity) {
        owner = activity;
    }

    @Override
    public void onStateChanged(boolean ready) {
        ReaderCache.getInstance().ready = ready;
    }
}
