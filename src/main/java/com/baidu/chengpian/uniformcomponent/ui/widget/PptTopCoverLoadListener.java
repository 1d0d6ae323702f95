package com.baidu.chengpian.uniformcomponent.ui.widget;

import stats2.ResultCallback;

/**
 * Load result of the upper PPT page of a DocCoverView: once the image is in, the placeholder goes away.
 */
public class PptTopCoverLoadListener extends ResultCallback {
    public final DocCoverView view;

    public PptTopCoverLoadListener(DocCoverView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(int code, Object data) {
        DocCoverView.notifyPptTopLoaded(view);
    }
}
