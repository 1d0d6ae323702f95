package com.baidu.chengpian.uniformcomponent.ui.widget;

import stats2.ResultCallback;

/**
 * Load result of the document cover of a DocCoverView: once the image is in, the placeholder goes away.
 */
public class DocCoverLoadListener extends ResultCallback {
    public final DocCoverView view;

    public DocCoverLoadListener(DocCoverView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(int code, Object data) {
        DocCoverView.notifyDocCoverLoaded(view);
    }
}
