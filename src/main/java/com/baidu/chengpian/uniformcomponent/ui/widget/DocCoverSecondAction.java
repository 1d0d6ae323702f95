/*
 * Holds one DocCoverView from construction so that a static DocCoverView method can later run
 * through the argument-free Task2 call().
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import stats2.Task2;

/**
 * Deferred callback forwarding to DocCoverView.notifyDocCoverLoaded for the held view.
 */
public final class DocCoverSecondAction implements Task2 {
    public final DocCoverView docCoverView;

    public DocCoverSecondAction(DocCoverView docCoverView) {
        this.docCoverView = docCoverView;
    }

    @Override
    public final void call() {
        // The view goes in as an argument because the target method is static.
        DocCoverView.notifyDocCoverLoaded(this.docCoverView);
    }
}
