/*
 * Click handler for an app-own ad row, built by processSelfAds with the ad entry and the ad type.
 * On a tap it asks the row's ads listener to act on the entry's link type and router URL. It then
 * logs the self-ad click event for that type through the row's static selfAdClick bridge.
 */
package com.baidu.chengpian.adscomponent.business.viewmaker;

import android.app.Activity;
import android.view.View;

import com.baidu.chengpian.adscomponent.business.model.AdStategyEntity;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class LeftImgNewAdView$SelfAdClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LeftImgNewAdView adView;
    public AdStategyEntity.DataEntity.SelfAdsEntity.AndroidAdsEntity adsEntity;
    public int adType;

    public LeftImgNewAdView$SelfAdClickListener(LeftImgNewAdView leftImgNewAdView, AdStategyEntity.DataEntity.SelfAdsEntity.AndroidAdsEntity androidAdsEntity, int adType) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {leftImgNewAdView, androidAdsEntity, Integer.valueOf(adType)};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            // Bit 1 of the flag hands construction to the hook, which skips the three assignments
            // that follow.
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.adView = leftImgNewAdView;
        this.adsEntity = androidAdsEntity;
        this.adType = adType;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, view) != null) {
            return;
        }
        // When MagiRain claims the method, its own body runs, and the tap is neither routed nor
        // logged.
        if (MagiRain.interceptMethod(this, new Object[]{view}, "com/baidu/chengpian/adscomponent/business/viewmaker/LeftImgNewAdView$3", "onClick", "V", "Landroid/view/View;")) {
            MagiRain.doElseIfBody();
            return;
        }
        if (this.adView.adsListener != null) {
            // The row's Context is cast to Activity, so a row built on any other Context type
            // throws ClassCastException here. A null listener only skips routing; the click is
            // still logged on the next line. Example: adType 87 logs the usercenter self-ad click,
            // and other types log the recom event.
            this.adView.adsListener.onAdAction((Activity) this.adView.getContext(), this.adsEntity.mLinkType, this.adsEntity.mRouterUrl);
        }
        LeftImgNewAdView.selfAdClick(this.adView, this.adType);
    }
}
