package com.baidu.chengpian.adscomponent.business.viewmaker;

import com.baidu.chengpian.adscomponent.model.bean.WelcomeData;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

import callback.AdCallback;

import tracker.AdTracker;

/**
 * Binds an image load to the view and ad data it was started for.
 */
public class AdLoadCallback extends AdCallback {
    public final LeftImgAdTwo leftImgAdTwo;
    public final WelcomeData welcomeData;


    public AdLoadCallback(final LeftImgAdTwo leftImgAdTwo, final WelcomeData adData) {
        this.leftImgAdTwo = leftImgAdTwo;
        this.welcomeData = adData;
    }

    @Override
    public void onError(final int code, final Object info) {
        // The view stays visible, and state true has already been reported.
        Logger.debug("广告加载失败");
    }

    @Override
    public void onSuccess(final int code, final Object info) {
        // Click handling and exposure begin only once the image has loaded. A failed image never
        // reacts to clicks.
        this.leftImgAdTwo.setOnClickListener(new AdClickListener(this));
        // 上报曝光信息
        AdTracker.getInstance().reportUrls(welcomeData.mData.mTplData.mAndroid.mExposureUrl);
        if (this.leftImgAdTwo.adsListener != null) {
            this.leftImgAdTwo.adsListener.onAdError(this.welcomeData.mData.mAdId, this.welcomeData.mData.mTplData.mAndroid.mLinkUrl, this.welcomeData.mData.mTplData.mAndroid.mAdvertiser);
        }
    }
}
