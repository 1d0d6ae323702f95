package com.baidu.chengpian.uniformcomponent.ui.widget;

import stats2.ResultCallback;

/**
 * Load result of the default cover of a DocCoverView: once the image is in, the placeholder goes away.
 */
public class DefaultCoverLoadListener extends ResultCallback {
    public final DocCoverView view;

    public DefaultCoverLoadListener(DocCoverView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(int code, Object data) {
        DocCoverView.notifyDefaultCoverLoaded(view);
    }
}
