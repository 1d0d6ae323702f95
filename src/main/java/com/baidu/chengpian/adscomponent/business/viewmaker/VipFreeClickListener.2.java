package com.baidu.chengpian.adscomponent.business.viewmaker;

import android.view.View;

import service.AccountManager;

public class VipFreeClickListener implements View.OnClickListener {
    public final LeftImgAdTwo leftImgAdTwo;

    public VipFreeClickListener(LeftImgAdTwo leftImgAd) {
        this.leftImgAdTwo = leftImgAd;
    }

    @Override
    public void onClick(final View v) {
        // The pay page opens only with a listener. The act is logged on every click, listener or
        // not.
        if (this.leftImgAdTwo.adsListener != null) {
            this.leftImgAdTwo.adsListener.openPayActivity();
        }
        AccountManager.getInstance().getStatisticService().addAct("6992", "act_id", "6992");
    }
}
