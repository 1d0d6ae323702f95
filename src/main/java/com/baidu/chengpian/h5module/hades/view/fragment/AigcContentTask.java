/*
 * Holds a fragment and a text so that the fragment's static input-text setter can run later, on
 * whatever thread executes this Runnable.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

/**
 * Defers setInputEditTextContentOf with the content string captured at construction.
 */
public final class AigcContentTask implements Runnable {

    public final AigcCreationFragment fragment;
    public final String content;

    public AigcContentTask(AigcCreationFragment fragment, String content) {
        this.fragment = fragment;
        this.content = content;
    }


    @Override
    public final void run() {
        // The content goes to the fragment exactly as captured, with no null or empty check here.
        AigcCreationFragment.setInputEditTextContentOf(fragment, content);
    }

}
