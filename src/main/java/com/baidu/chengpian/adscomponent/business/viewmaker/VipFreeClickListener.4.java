package com.baidu.chengpian.adscomponent.business.viewmaker;

import android.view.View;

import service.AccountManager;

public class VipFreeClickListener implements View.OnClickListener {
    public final TwoLinesTxtAdView adView;

    public VipFreeClickListener(TwoLinesTxtAdView adView) {
        this.adView = adView;
    }

    @Override
    public void onClick(View v) {
        if (adView.adsListener != null) {
            adView.adsListener.openPayActivity();
        }
        // The statistic is recorded even when no listener is set to open the pay screen.
        AccountManager.getInstance().getStatService().addAct("6992", "act_id", "6992");
    }
}
