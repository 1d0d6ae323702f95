/*
 * Click handler for a row showing an AdData ad. It keeps the row, the ad object and the ad type
 * given at construction. On a tap it first lets the ad object handle the view, then logs a click
 * event for that type through the row's static wmAdClick bridge. LeftImgNewAdView.bindView creates
 * a new one for each successful AdData bind and sets it on the whole row.
 */
package com.baidu.chengpian.adscomponent.business.viewmaker;

import android.view.View;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import ad.AdData;

public class LeftImgNewAdView$BindClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AdData adData;
    public LeftImgNewAdView adView;
    public int adType;

    public LeftImgNewAdView$BindClickListener(LeftImgNewAdView leftImgNewAdView, AdData adData, int adType) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {leftImgNewAdView, adData, Integer.valueOf(adType)};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            // When bit 1 of the returned flag is set, the hook runs the constructor body itself,
            // and the three field assignments below are skipped.
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.adView = leftImgNewAdView;
        this.adData = adData;
        this.adType = adType;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        // A non-null result from the hook means the click was handled there, so neither the ad
        // object nor statistics see it.
        if (interceptable != null && interceptable.invokeL(1048576, this, view) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{view}, "com/baidu/chengpian/adscomponent/business/viewmaker/LeftImgNewAdView$1", "onClick", "V", "Landroid/view/View;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // The ad object gets the tapped view before any logging. The event then uses the adType
        // captured at bind time, so adType 87 logs the user-center click and any other type logs
        // the recom click with adType and page.
        this.adData.handleClick(view);
        LeftImgNewAdView.wmAdClick(this.adView, this.adType);
    }
}
