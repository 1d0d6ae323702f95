package com.baidu.chengpian.h5module.hades.view.fragment;

/**
 * Runnable that passes the stored string to AigcCreationFragment.setInputTextOf when it runs.
 */
public final class AigcCreationStringTask implements Runnable {

    public final AigcCreationFragment fragment;
    public final String content;

    public AigcCreationStringTask(AigcCreationFragment fragment, String content) {
        this.fragment = fragment;
        this.content = content;
    }


    @Override
    public final void run() {
        AigcCreationFragment.setInputTextOf(fragment, content);
    }

}
