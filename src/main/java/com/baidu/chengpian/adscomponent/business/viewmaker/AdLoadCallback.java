package com.baidu.chengpian.adscomponent.business.viewmaker;

import com.baidu.chengpian.adscomponent.model.bean.WelcomeData;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

import tracker.AdTracker;

import callback.AdCallback;

/**
 * This binds one ad's data to its view. Image-load success makes the view clickable and reports
 * exposure.
 */
public class AdLoadCallback extends AdCallback {
    public final BigImgAdView adView;
    public final WelcomeData data;

    public AdLoadCallback(BigImgAdView adView, WelcomeData data) {
        this.adView = adView;
        this.data = data;
    }

    @Override
    public void onSuccess(int type, Object t) {
        // The view only becomes clickable after the image has loaded.
        adView.setOnClickListener(new ClickListener(this));
        AdTracker.getInstance().sendTrackingUrls(data.mData.mTplData.mAndroid.mExposureUrl);

        if (adView.adsListener != null) {
            adView.adsListener.onAdShow(data.mData.mAdId,
                    data.mData.mTplData.mAndroid.mLinkUrl,
                    data.mData.mTplData.mAndroid.mAdvertiser);
        }
    }

    @Override
    public void onError(int type, Object t) {
        // A failed image load is only logged. The view stays visible and adsListener is not told.
        Logger.log("广告加载失败");
    }
}
