package com.baidu.chengpian.adscomponent.business.viewmaker;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import service.AccountManager;

import tracker.AdTracker;

public class AdClickListener implements View.OnClickListener {
    public final AdLoadCallback adLoadCallback;

    public AdClickListener(final AdLoadCallback adLoadCallback) {
        this.adLoadCallback = adLoadCallback;
    }


    @Override
    public void onClick(final View v) {
        // 点击上报+跳转
        if (AdTracker.getInstance().isDeeplinkAd(this.adLoadCallback.welcomeData)) {
            AdTracker.getInstance().openDeeplink(
                    AccountManager.getInstance().getAppService().getCurrentContext(),
                    this.adLoadCallback.welcomeData.mData.mTplData.mAndroid.deeplink
            );
        } else {
            // An empty link hides the ad and returns before any click reporting, so no click URLs
            // are sent.
            if (TextUtils.isEmpty(this.adLoadCallback.welcomeData.mData.mTplData.mAndroid.mLinkUrl)) {
                LeftImgAdTwo.hideAdFrom(this.adLoadCallback.leftImgAdTwo);
                return;
            }

            if (this.adLoadCallback.leftImgAdTwo.adsListener != null) {
                // The cast requires the view's context to be an Activity. Any other context throws
                // ClassCastException.
                this.adLoadCallback.leftImgAdTwo.adsListener.showAd(
                        ((Activity) this.adLoadCallback.leftImgAdTwo.getContext()),
                        this.adLoadCallback.welcomeData.mData.mTplData.mAndroid.mLinkUrl
                );
            }
        }

        // Click URLs are reported for both the deeplink and the link branch.
        AdTracker.getInstance().reportUrls(this.adLoadCallback.welcomeData.mData.mTplData.mAndroid.mClickUrls);
        AdTracker.getInstance().reportUrl(this.adLoadCallback.welcomeData.mData.mReportUrl);

        if (this.adLoadCallback.leftImgAdTwo.adsListener != null) {
            this.adLoadCallback.leftImgAdTwo.adsListener.onAdEvent(
                    this.adLoadCallback.welcomeData.mData.mAdId,
                    this.adLoadCallback.welcomeData.mData.mTplData.mAndroid.mLinkUrl,
                    this.adLoadCallback.welcomeData.mData.mTplData.mAndroid.mAdvertiser);
        }
    }
}
