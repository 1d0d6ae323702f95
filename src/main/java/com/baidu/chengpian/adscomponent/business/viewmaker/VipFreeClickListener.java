package com.baidu.chengpian.adscomponent.business.viewmaker;

import android.view.View;

import core.AccountManager;

public class VipFreeClickListener implements View.OnClickListener {
    public final BigImgAdView adView;

    public VipFreeClickListener(BigImgAdView adView) {
        this.adView = adView;
    }

    /**
     * The statistic is recorded even when no listener is set.
     */
    @Override
    public void onClick(View v) {
        if (adView.adsListener != null) {
            adView.adsListener.openPayActivity();
        }
        AccountManager.getInstance().getStatistics().addAct("6992","act_id","6992");
    }
}
