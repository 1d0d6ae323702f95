/*
 * Receives the result of an ad image load and, on success, attaches click handling and sends the
 * exposure URLs for the view it was built for. Each constructor fills one of adView and
 * leftImgAdTwo, leaves the other null, and stores the same WelcomeData in both data and
 * welcomeData. The rest of the class chooses its branch by testing leftImgAdTwo for null.
 */
package com.baidu.chengpian.adscomponent.business.viewmaker;

import com.baidu.chengpian.adscomponent.model.bean.WelcomeData;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

import tracker.AdTracker;

import stats2.ResultCallback;

public class AdLoadCallback extends ResultCallback {
    public final BigImgAdView adView;
    public final WelcomeData data;
    public final LeftImgAdTwo leftImgAdTwo;
    public final WelcomeData welcomeData;

    public AdLoadCallback(BigImgAdView adView, WelcomeData data) {
        this.adView = adView;
        this.data = data;
        this.leftImgAdTwo = null;
        this.welcomeData = data;
    }

    public AdLoadCallback(final LeftImgAdTwo leftImgAdTwo, final WelcomeData adData) {
        this.leftImgAdTwo = leftImgAdTwo;
        this.welcomeData = adData;
        this.adView = null;
        this.data = adData;
    }

    @Override
    public void onSuccess(int type, Object t) {
        // A non-null leftImgAdTwo means the second constructor was used. That path has its own
        // click listener and exposure call, so the BigImgAdView steps below are skipped.
        if (leftImgAdTwo != null) {
            onLeftImgAdTwoSuccess(type, t);
            return;
        }
        // The ClickListener reads adView and data back from this callback when the view is tapped.
        adView.setOnClickListener(new ClickListener(this));
        AdTracker.getInstance().sendTrackingUrls(data.mData.mTplData.mAndroid.mExposureUrl);

        if (adView.adsListener != null) {
            adView.adsListener.onAdError(data.mData.mAdId,
                    data.mData.mTplData.mAndroid.mLinkUrl,
                    data.mData.mTplData.mAndroid.mAdvertiser);
        }
    }

    @Override
    public void onError(int type, Object t) {
        if (leftImgAdTwo != null) {
            Logger.debug("广告加载失败");
            return;
        }
        Logger.log("广告加载失败");
    }

    private void onLeftImgAdTwoSuccess(final int code, final Object info) {
        this.leftImgAdTwo.setOnClickListener(new AdClickListener(this));
        // 上报曝光信息
        AdTracker.getInstance().reportUrls(welcomeData.mData.mTplData.mAndroid.mExposureUrl);
        if (this.leftImgAdTwo.adsListener != null) {
            this.leftImgAdTwo.adsListener.onAdError(this.welcomeData.mData.mAdId, this.welcomeData.mData.mTplData.mAndroid.mLinkUrl, this.welcomeData.mData.mTplData.mAndroid.mAdvertiser);
        }
    }
}
