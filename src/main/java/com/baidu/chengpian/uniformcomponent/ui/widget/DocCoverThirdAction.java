package com.baidu.chengpian.uniformcomponent.ui.widget;

import stats2.Task2;

/**
 * Deferred callback forwarding to DocCoverView.notifyPptTopLoaded for the held view.
 */
public final class DocCoverThirdAction implements Task2 {
    public final DocCoverView docCoverView;

    public DocCoverThirdAction(DocCoverView docCoverView) {
        this.docCoverView = docCoverView;
    }

    @Override
    public final void call() {
        DocCoverView.notifyPptTopLoaded(this.docCoverView);
    }
}
