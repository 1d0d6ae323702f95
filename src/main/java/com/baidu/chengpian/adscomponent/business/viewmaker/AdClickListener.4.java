package com.baidu.chengpian.adscomponent.business.viewmaker;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.baidu.chengpian.adscomponent.model.bean.WelcomeData;

import service.AccountManager;

import tracker.AdTracker;

public class AdClickListener implements View.OnClickListener {
    public final TwoLinesTxtAdView adView;
    public final WelcomeData welcomeData;

    public AdClickListener(TwoLinesTxtAdView adView, WelcomeData welcomeData) {
        this.adView = adView;
        this.welcomeData = welcomeData;
    }

    @Override
    public void onClick(View v) {
        // A deeplink takes priority over the link URL whenever the tracker allows it.
        if (AdTracker.getInstance().canOpenDeeplink(welcomeData)) {
            AdTracker.getInstance().openDeeplink(AccountManager.getInstance().getCommonService().getContext(), welcomeData.mData.mTplData.mAndroid.deeplink);
        } else {
            // With no deeplink and no link URL, the view is hidden. The return then skips click
            // reporting and the listener event.
            if (TextUtils.isEmpty(welcomeData.mData.mTplData.mAndroid.mLinkUrl)) {
                TwoLinesTxtAdView.notifyAdShowFail(adView);
                return;
            } else {
                if (adView.adsListener != null) {
                    // The cast requires the view's context to be an Activity.
                    adView.adsListener.showAd(((Activity) adView.getContext()), welcomeData.mData.mTplData.mAndroid.mLinkUrl);
                }
            }
        }

        AdTracker.getInstance().reportUrls(welcomeData.mData.mTplData.mAndroid.mClickUrls);
        AdTracker.getInstance().reportUrl(welcomeData.mData.mReportUrl);

        if (adView.adsListener != null) {
            adView.adsListener.onAdEvent(welcomeData.mData.mAdId, welcomeData.mData.mTplData.mAndroid.mLinkUrl, welcomeData.mData.mTplData.mAndroid.mAdvertiser);
        }
    }
}
