/*
 * Packages a fragment and a chat-mode index as a Runnable so that the mode change can run later.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

/**
 * Defers changeChatModeBridgeOf with an index fixed at construction.
 */
public final class AigcIndexTask implements Runnable {

    public final AigcCreationFragment fragment;
    public final int index;

    public AigcIndexTask(AigcCreationFragment fragment, int index) {
        this.fragment = fragment;
        // Because the index is a primitive copied here, later changes to the caller's variable do
        // not affect run.
        this.index = index;
    }


    @Override
    public final void run() {
        AigcCreationFragment.changeChatModeBridgeOf(fragment, index);
    }

}
