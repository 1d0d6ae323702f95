/*
 * Handles clicks on the VIP ad-free strip of a SearchTxtAdView: it asks the view's adsListener, if
 * one is set, to open the pay screen, then records a statistics action whether or not a listener
 * exists.
 */
package com.baidu.chengpian.adscomponent.business.viewmaker;

import android.view.View;

import account.AccountManager;

public class VipFreeAdsClickListener implements View.OnClickListener {
    public final SearchTxtAdView searchTxtAdView;

    public VipFreeAdsClickListener(SearchTxtAdView searchTxtAdView) {
        this.searchTxtAdView = searchTxtAdView;
    }

    @Override
    public void onClick(View view) {
        if (searchTxtAdView.adsListener != null) {
            searchTxtAdView.adsListener.openPayActivity();
        }
        AccountManager.getInstance().getStatisticsApi().addAct("6992","act_id","6992");
    }
}
