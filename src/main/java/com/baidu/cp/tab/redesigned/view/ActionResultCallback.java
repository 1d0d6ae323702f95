/*
 * Routes the result of the white-list check started by requestPublishGoods: a true flag opens
 * publishGoodsUrl, false opens applyReleaseUrl, and a failure shows a network-error toast without
 * closing the dialog.
 */
package com.baidu.cp.tab.redesigned.view;

import component.toolkit.utils.toast.WenkuToast;

import app.tab2.StateListener;

class ActionResultCallback implements StateListener {
    private final MainCenterCreativeDialog dialog;

    public ActionResultCallback(MainCenterCreativeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStateChanged(boolean isDoubleReverseVip) {
        if (isDoubleReverseVip) {
            dialog.openUrl(dialog.publishGoodsUrl);
        } else {
            dialog.openUrl(dialog.applyReleaseUrl);
        }
    }

    @Override
    public void onFailure() {
        WenkuToast.show("啊哦，网络出了点问题，再试一次吧");
    }
}
