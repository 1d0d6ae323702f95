/*
 * After login with request code 312 and the data sync that follows, a successful sync restarts the
 * goods-publishing white-list check.
 */
package com.baidu.cp.tab.redesigned.view;

import stats2.ResultCallback;

class GoodsReleaseLoginCallback extends ResultCallback {
    private final MainCenterCreativeDialog dialog;

    public GoodsReleaseLoginCallback(MainCenterCreativeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(int code, Object data) {
        dialog.requestPublishGoods();
    }
}
