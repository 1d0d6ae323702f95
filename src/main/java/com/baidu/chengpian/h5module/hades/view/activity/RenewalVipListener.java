package com.baidu.chengpian.h5module.hades.view.activity;

import app.base.AiCheckBase;

/**
 * Confirm on the vip renewal notice: the notice is taken off the page.
 */
public class RenewalVipListener extends AiCheckBase {
    public final CommonHadesH5Activity host;

    public RenewalVipListener(CommonHadesH5Activity host) {
        this.host = host;
    }

    @Override
    public void onSuccess(int code, Object data) {
        if (host.renewalView != null && host.onlineH5Root != null) {
            host.onlineH5Root.removeView(host.renewalView);
        }
        host.renewalView = null;
    }

    @Override
    public void onError(int code, Object data) {
    }
}
