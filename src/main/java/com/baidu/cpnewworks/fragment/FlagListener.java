/*
 * Copies each ready flag it receives as a StateListener into the shared ReaderCache instance,
 * replacing the value stored there before.
 */
package com.baidu.cpnewworks.fragment;

import app.tab2.StateListener;
import reader.prefs.ReaderCache;

public class FlagListener implements StateListener {
    private final CpNewMyWorksTabFragment owner;
    public FlagListener(CpNewMyWorksTabFragment cpNewMyWorksTabFragment) {
        super();
        owner = cpNewMyWorksTabFragment;
    }

    @Override
    public void onStateChanged(boolean ready) {
        ReaderCache.getInstance().ready = ready;
    }
}
