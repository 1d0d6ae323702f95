package com.baidu.chengpian.uniformcomponent.ui.widget;

import stats2.ResultCallback;

/**
 * Load result of the lower PPT page of a DocCoverView: once the image is in, the placeholder goes away.
 */
public class PptBottomCoverLoadListener extends ResultCallback {
    public final DocCoverView view;

    public PptBottomCoverLoadListener(DocCoverView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(int code, Object data) {
        DocCoverView.notifyPptBottomLoaded(view);
    }
}
