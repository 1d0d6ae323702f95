package com.baidu.chengpian.adscomponent.business.viewmaker;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.baidu.chengpian.adscomponent.model.bean.WelcomeData;

import services.AccountManager;

import tracking.AdTracker;

/**
 * Handles taps for one bound ad payload. A deeplink is preferred; otherwise the link URL is passed
 * to the listener.
 */
public class AdClickListener implements View.OnClickListener {
    private final ThreeImgAdView adView;
    private final WelcomeData welcomeData;

    public AdClickListener(ThreeImgAdView adView, WelcomeData welcomeData) {
        this.adView = adView;
        this.welcomeData = welcomeData;
    }

    @Override
    public void onClick(View v) {
        if (AdTracker.getInstance().canOpenDeeplink(welcomeData)) {
            // 跳转deeplink
            AdTracker.getInstance().openDeeplink(AccountManager.getInstance().getAppProvider().getAppContext(), welcomeData.mData.mTplData.mAndroid.deeplink);
        } else if (TextUtils.isEmpty(welcomeData.mData.mTplData.mAndroid.mLinkUrl)) {
            // With no deeplink and an empty link, the ad is hidden and the method returns before
            // any click tracking.
            ThreeImgAdView.notifyShowFail(adView);
            return;
        } else {
            //普通跳转广告
            if (adView.adsListener != null) {
                // The cast requires the ad view to have been created with an Activity context.
                adView.adsListener.showAd((Activity) adView.getContext(),
                        welcomeData.mData.mTplData.mAndroid.mLinkUrl);
            }
        }

        // 统计点击链接
        AdTracker.getInstance().sendTrackingUrls(welcomeData.mData.mTplData.mAndroid.mClickUrls);

        // 统计reportUrl
        AdTracker.getInstance().sendReportUrl(welcomeData.mData.mReportUrl);

        // Click URLs, the report URL and onAdEvent run after both the deeplink and the link path.
        if (adView.adsListener != null) {
            adView.adsListener.onAdEvent(welcomeData.mData.mAdId,
                    welcomeData.mData.mTplData.mAndroid.mLinkUrl,
                    welcomeData.mData.mTplData.mAndroid.mAdvertiser);
        }
    }
}
