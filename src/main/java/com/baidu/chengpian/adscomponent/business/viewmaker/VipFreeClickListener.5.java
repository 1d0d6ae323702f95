package com.baidu.chengpian.adscomponent.business.viewmaker;

import android.view.View;

import service.AccountManager;

public class VipFreeClickListener implements View.OnClickListener {

    private final TxtAdView txtAdView;

    public VipFreeClickListener(TxtAdView txtAdView) {
        this.txtAdView = txtAdView;
    }

    @Override
    public void onClick(View v) {
        // The pay page opens only when a listener is set, but the act below is recorded on every
        // click.
        if (txtAdView.adsListener != null) {
            txtAdView.adsListener.openPayActivity();
        }
        // 关闭广告按钮点击
        AccountManager.getInstance().getStatistics().addAct("6992", "act_id", "6992");
    }
}
