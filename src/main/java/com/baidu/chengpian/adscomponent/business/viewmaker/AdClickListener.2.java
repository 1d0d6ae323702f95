package com.baidu.chengpian.adscomponent.business.viewmaker;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.baidu.chengpian.adscomponent.model.bean.WelcomeData;

import account.AccountManager;

import tracking.AdTracker;

/**
 * A click opens the deeplink if AdTracker allows it, otherwise the link URL through
 * adsListener.showAd.
 */
public class AdClickListener implements View.OnClickListener {
    public final SearchTxtAdView searchTxtAdView;
    public final WelcomeData welcomeData;

    public AdClickListener(SearchTxtAdView searchTxtAdView, WelcomeData welcomeData) {
        this.searchTxtAdView = searchTxtAdView;
        this.welcomeData = welcomeData;
    }

    @Override
    public void onClick(View view) {

        if (AdTracker.getInstance().canOpenDeeplink(welcomeData)) {
            AdTracker.getInstance().openDeeplink(AccountManager.getInstance().getAppProvider().getContext(), welcomeData.mData.mTplData.mAndroid.deeplink);
        } else {
            // With no usable deeplink and no link URL, the ad is hidden and the method returns
            // before any click is reported.
            if (TextUtils.isEmpty(welcomeData.mData.mTplData.mAndroid.mLinkUrl)) {
                SearchTxtAdView.notifyAdShowFail(searchTxtAdView);
                return;
            }
            if (searchTxtAdView.adsListener != null) {
                // The view's context is cast to Activity, so the view must be created from an
                // Activity.
                searchTxtAdView.adsListener.showAd((Activity) searchTxtAdView.getContext(), welcomeData.mData.mTplData.mAndroid.mLinkUrl);
            }
        }

        // Click URLs and the report URL are sent on both the deeplink path and the link path.
        AdTracker.getInstance().reportUrls(welcomeData.mData.mTplData.mAndroid.mClickUrls);
        AdTracker.getInstance().reportUrl(welcomeData.mData.mReportUrl);
        if (searchTxtAdView.adsListener != null) {
            searchTxtAdView.adsListener.onAdEvent(welcomeData.mData.mAdId, welcomeData.mData.mTplData.mAndroid.mLinkUrl, welcomeData.mData.mTplData.mAndroid.mAdvertiser);
        }
    }
}
