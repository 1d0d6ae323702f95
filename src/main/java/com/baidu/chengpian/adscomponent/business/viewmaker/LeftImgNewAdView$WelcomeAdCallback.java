/*
 * Image-load callback that LeftImgNewAdView.processKDads gives the image loader for a WelcomeData
 * ad. It holds the row and the ad data. On success it makes the whole row clickable with an
 * AdClickListener, reports the exposure URLs through AdTracker and passes the ad id, link URL and
 * advertiser to the row's listener through onAdError. On error it only writes a log line, so the
 * row keeps the title, description and visibility that processKDads already set.
 */
package com.baidu.chengpian.adscomponent.business.viewmaker;

import com.baidu.chengpian.adscomponent.model.bean.WelcomeData;
import com.baidu.chengpian.uniformcomponent.utils.Logger;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import tracker.AdTracker;

import stats2.ResultCallback;

public class LeftImgNewAdView$WelcomeAdCallback extends ResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LeftImgNewAdView adView;
    public WelcomeData welcomeData;

    public LeftImgNewAdView$WelcomeAdCallback(LeftImgNewAdView leftImgNewAdView, WelcomeData welcomeData) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {leftImgNewAdView, welcomeData};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            // Bit 1 of the hook's flag means the hook runs the body and both fields stay unset.
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.adView = leftImgNewAdView;
        this.welcomeData = welcomeData;
    }

    @Override
    public void onError(int errorId, Object message) {
        Interceptable interceptable = $ic;
        // invokeIL carries the int and the Object argument. A non-null result means the hook
        // handled the failure and nothing is logged.
        if (interceptable != null && interceptable.invokeIL(1048576, this, errorId, message) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(errorId), message}, "com/baidu/chengpian/adscomponent/business/viewmaker/LeftImgNewAdView$2", "onError", "V", "ILjava/lang/Object;")) {
            MagiRain.doElseIfBody();
            return;
        }
        Logger.log("广告加载失败");
    }

    @Override
    public void onSuccess(int errorId, Object message) {
        Interceptable interceptable = $ic;
        // Same hook check as onError, under its own method key, so the two callbacks can be
        // claimed separately.
        if (interceptable != null && interceptable.invokeIL(1048577, this, errorId, message) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(errorId), message}, "com/baidu/chengpian/adscomponent/business/viewmaker/LeftImgNewAdView$2", "onSuccess", "V", "ILjava/lang/Object;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // The row becomes clickable for this ad only here, once the image has loaded. Until then,
        // taps reach whatever click listener the row already had.
        this.adView.setOnClickListener(new LeftImgNewAdView$WelcomeAdCallback$AdClickListener(this));
        // Exposure is reported when the image arrives, not when processKDads makes the row
        // visible. A load that fails therefore never reports exposure.
        AdTracker.getInstance().reportUrls(this.welcomeData.mData.mTplData.mAndroid.mExposureUrl);
        if (this.adView.adsListener != null) {
            this.adView.adsListener.onAdError(this.welcomeData.mData.mAdId, this.welcomeData.mData.mTplData.mAndroid.mLinkUrl, this.welcomeData.mData.mTplData.mAndroid.mAdvertiser);
        }
    }
}
