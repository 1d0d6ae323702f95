/*
 * Reports a tap on a page image to the registered resource listener, together with the zoom scale
 * fixed when the listener was built.
 */
package com.baidu.chengpian.bdreader.ui;

import android.view.View;

import callback.ReaderCallbackManager;
import state.ReaderState;

public class ResourceClickListener implements View.OnClickListener { //BDReaderRootView$2$1
    private final PageImageTask pageImageTask;
    private final float scale;
    public ResourceClickListener(final PageImageTask pageImageTask, final float scale) {
        this.pageImageTask = pageImageTask;
        this.scale = scale;
    }
    /**
     * Does nothing while the root view is in full view, when no callbacks or resource listener are
     * registered, or when there is no current reader state.
     */
    @Override
    public void onClick(final View v) {
        if (null == ReaderCallbackManager.getInstance().getCallbacks()
                || null == ReaderCallbackManager.getInstance().getCallbacks().resourceListener
                || pageImageTask.rootView.isFullView
                || ReaderState.current == null) {
            return;
        }
        // The task's path is sent as both the first and fourth argument, with the current state's
        // page numbers and the task index.
        ReaderCallbackManager.getInstance().getCallbacks().resourceListener.onResourceUpdated(pageImageTask.path, scale, ReaderState.current.mPageNums, pageImageTask.path, pageImageTask.index);
    }
}
