package com.baidu.chengpian.adscomponent.business.viewmaker;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.baidu.chengpian.adscomponent.model.bean.WelcomeData;

import service.AccountManager;

import tracker.AdTracker;

/**
 * Handles a click on a text ad, using the view and data captured when it was bound.
 */
public class AdClickListener implements View.OnClickListener {
    private final TxtAdView txtAdView;
    private final WelcomeData welcomeData;

    public AdClickListener(TxtAdView view, WelcomeData data) {
        this.txtAdView = view;
        this.welcomeData = data;
    }

    @Override
    public void onClick(View view) {
        // A deeplink is preferred. Otherwise the link URL is used, and if it is empty the show
        // fails, the view hides, and no click tracking happens.
        if (AdTracker.getInstance().canOpenDeeplink(welcomeData)) {
            AdTracker.getInstance().openDeeplink(AccountManager.getInstance().getAppInterface().getContext(), welcomeData.mData.mTplData.mAndroid.deeplink);
        } else {
            if (TextUtils.isEmpty(welcomeData.mData.mTplData.mAndroid.mLinkUrl)) {
                TxtAdView.dispatchAdShowFail(txtAdView);
                return;
            } else if (txtAdView.adsListener != null) {
                // The cast assumes the view's context is an Activity.
                txtAdView.adsListener.showAd((Activity) txtAdView.getContext(), welcomeData.mData.mTplData.mAndroid.mLinkUrl);
            }
        }
        // Click and report URLs are tracked for both the deeplink and link-URL paths.
        AdTracker.getInstance().trackUrls(welcomeData.mData.mTplData.mAndroid.mClickUrls);
        AdTracker.getInstance().reportUrl(welcomeData.mData.mReportUrl);
        if (txtAdView.adsListener != null) {
            txtAdView.adsListener.onAdEvent(welcomeData.mData.mAdId, welcomeData.mData.mTplData.mAndroid.mLinkUrl, welcomeData.mData.mTplData.mAndroid.mAdvertiser);
        }
    }
}
