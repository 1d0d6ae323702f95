package com.baidu.chengpian.adscomponent.business.viewmaker;

import android.view.View;

import services.AccountManager;

/**
 * Act 6992 is logged on every tap, even when no listener opens the pay screen.
 */
public class VipFreeClickListener implements View.OnClickListener{
    private final ThreeImgAdView adView;

    public VipFreeClickListener(ThreeImgAdView adView) {
        this.adView = adView;
    }

    @Override
    public void onClick(View v) {
        if (adView.adsListener != null) {
            adView.adsListener.openPayActivity();
        }
        AccountManager.getInstance().getStatsService().addAct("6992", "act_id", "6992");
    }
}
