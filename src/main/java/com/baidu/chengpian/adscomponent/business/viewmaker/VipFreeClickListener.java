package com.baidu.chengpian.adscomponent.business.viewmaker;

import android.view.View;

import account.AccountManager;

/**
 * Act 6992 is logged on every tap, even when no listener opens the pay screen.
 */
public class VipFreeClickListener implements View.OnClickListener {
    /** A BigImgAdView, LeftImgAdTwo, ThreeImgAdView, TwoLinesTxtAdView or TxtAdView. */
    public final WKAdView adView;

    public VipFreeClickListener(BigImgAdView adView) {
        this.adView = adView;
    }

    public VipFreeClickListener(LeftImgAdTwo leftImgAd) {
        this.adView = leftImgAd;
    }

    public VipFreeClickListener(ThreeImgAdView adView) {
        this.adView = adView;
    }

    public VipFreeClickListener(TwoLinesTxtAdView adView) {
        this.adView = adView;
    }

    public VipFreeClickListener(TxtAdView txtAdView) {
        this.adView = txtAdView;
    }

    /**
     * The statistic is recorded even when no listener is set.
     */
    @Override
    public void onClick(View v) {
        // The pay page opens only with a listener. The act is logged on every click, listener or
        // not.
        // The pay page opens only when a listener is set, but the act below is recorded on every
        // click.
        if (adView.adsListener != null) {
            adView.adsListener.openPayActivity();
        }
        if (adView instanceof LeftImgAdTwo) {
            account.AccountManager.getInstance().getStatisticService().addAct("6992", "act_id", "6992");
        } else if (adView instanceof ThreeImgAdView) {
            account.AccountManager.getInstance().getStatsService().addAct("6992", "act_id", "6992");
        } else if (adView instanceof TwoLinesTxtAdView) {
            // The statistic is recorded even when no listener is set to open the pay screen.
            account.AccountManager.getInstance().getStatService().addAct("6992", "act_id", "6992");
        } else if (adView instanceof TxtAdView) {
            // 关闭广告按钮点击
            account.AccountManager.getInstance().getStatistics().addAct("6992", "act_id", "6992");
        } else {
            AccountManager.getInstance().getStatistics().addAct("6992","act_id","6992");
        }
    }
}
